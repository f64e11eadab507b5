/*
 * Stands in for setTranslationX on platforms without it. Each view gets one zero-length animation,
 * fill-after and kept in a weak map, so that on every draw the view is moved by the proxy's
 * current translationX. Callers change the fields between beforeUpdate and afterUpdate so the old
 * and new positions are both redrawn.
 */
package e.h.a.core;

import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Translation and pivot of a view where View has no setters for them (before API 11): a lasting
 * animation on the view applies them when it is drawn.
 */
public class AnimatorCompat extends Animation {
    /**
     * True only below API 11. There View has the translation setters itself, so callers would use
     * the view directly when this is false.
     */
    public static final boolean useProxy = Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB;
    /**
     * Weak keys let a detached view and its proxy be collected without being removed by hand.
     */
    private static final WeakHashMap<View, AnimatorCompat> PROXIES = new WeakHashMap<>();
    public final WeakReference<View> view;
    public float translationX;
    public float pivotX;
    public float pivotY;
    public boolean hasPivot;

    /**
     * A duration of 0 with fill-after keeps the last transformation in force after the animation
     * finishes. setAnimation then attaches the proxy to the view.
     */
    private AnimatorCompat(View view) {
        this.view = new WeakReference<>(view);
        setDuration(0);
        setFillAfter(true);
        view.setAnimation(this);
    }

    public static AnimatorCompat wrap(View view) {
        AnimatorCompat proxy = PROXIES.get(view);
        // An old proxy is reused only while it is still the view's animation. If something else
        // replaced it, a new proxy is installed, because the old one no longer affects drawing.
        if (proxy == null || proxy != view.getAnimation()) {
            proxy = new AnimatorCompat(view);
            PROXIES.put(view, proxy);
        }
        return proxy;
    }

    /** Redraws the area the view covers before a change. */
    public void beforeUpdate() {
        afterUpdate();
    }

    /** Redraws the area the view covers after a change. */
    public void afterUpdate() {
        View target = view.get();
        if (target != null) {
            target.invalidate();
        }
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Applied on each draw, so the view shows whatever translationX holds at that moment once
        // it is invalidated. Only horizontal translation goes into the matrix.
        t.getMatrix().setTranslate(translationX, 0);
    }
}
