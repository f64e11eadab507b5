/*
 * Text view that folds long text to a line limit and toggles on tap between folded and full
 * height, drawing an expand or collapse arrow in space it reserves beside or below the text.
 * onMeasure is the hub: it measures with no line limit to count lines, decides whether folding
 * applies, records fullHeight and, while collapsed, collapsedHeight, and adds the arrow padding
 * once. onClick calls expand or collapse, which animate the layout height between the recorded
 * heights with an ExpandAnimation. During that animation the animating flag keeps onMeasure from
 * resetting the height. Listeners hear when an animated toggle starts and when it ends.
 */
package com.mitavio.testsuite.adinspector.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import testsuite.inspector.app.Drawables;
import testsuite.inspector.app.Styleable;
import e.h.a.core.DensityUtil;

public class AiExpandTextView extends AppCompatTextView implements View.OnClickListener {
    /**
     * The default number of lines
     */
    private static final int MAX_COLLAPSED_LINES = 8;

    /**
     * The default animation duration
     */
    private static final int DEFAULT_ANIM_DURATION = 300;

    /**
     * The default alpha value when it starts animation
     */
    private static final float DEFAULT_ANIM_ALPHA_START = 0.7f;

    /**
     * The default expand drawable
     */
    public Drawable expandDrawable;

    /**
     * The default collapse drawable
     */
    public Drawable collapseDrawable;

    /**
     * The default collapsed lines
     */
    public int maxCollapsedLines = MAX_COLLAPSED_LINES;

    /**
     * The default collapsed status
     */
    public boolean collapsed = true;

    /**
     * The default height when it's collapsed
     */
    public int collapsedHeight;

    /**
     * The default height when it's expanded
     */
    public int fullHeight;

    /**
     * Animation duration
     */
    public int animDuration;

    /**
     * alpha value when it starts animation
     */
    public float animAlphaStart;

    /**
     * whether animation is running
     */
    public boolean animating = false;

    /**
     * whether show the arrow and the text view will expand and collapse
     */
    public boolean expandable = true;

    /**
     * The arrow width
     */
    public int arrowWidth = 0;

    /**
     * The arrow alignment: bottom, top or center
     */
    public int arrowAlign = 0;

    /**
     * The arrow position, right bottom
     */
    public int arrowPosition = 0;

    /**
     * The arrow padding
     */
    public int arrowPadding = 0;

    /**
     * whether the default padding has applied
     */
    public boolean paddingApplied = false;

    /**
     * Expand state monitoring observer
     */
    public OnExpandStateChangeListener expandStateListener;

    public AiExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the styled attributes with these defaults: 8 collapsed lines, 300 ms, start alpha 0.7,
     * the arrow on the right (position 0) aligned to the bottom (align 0), and a 2 dp gap
     * converted to pixels. Missing arrow drawables fall back to bundled resources.
     */
    public AiExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = context.obtainStyledAttributes(attrs,
                Styleable.adts_ExpandTextView, defStyleAttr, 0);
        maxCollapsedLines = a.getInt(Styleable.adts_ExpandTextView_adts_maxCollapsedLines,
                MAX_COLLAPSED_LINES);
        animDuration = a.getInt(Styleable.adts_ExpandTextView_adts_animDuration,
                DEFAULT_ANIM_DURATION);
        animAlphaStart = a.getFloat(Styleable.adts_ExpandTextView_adts_animAlphaStart,
                DEFAULT_ANIM_ALPHA_START);

        expandDrawable = a.getDrawable(Styleable.adts_ExpandTextView_adts_expandDrawable);
        collapseDrawable = a.getDrawable(Styleable.adts_ExpandTextView_adts_collapseDrawable);

        arrowAlign = a.getInteger(Styleable.adts_ExpandTextView_adts_arrowAlign, 0);
        arrowPosition = a.getInteger(Styleable.adts_ExpandTextView_adts_arrowPosition, 0);
        arrowPadding = (int) a.getDimension(Styleable.adts_ExpandTextView_adts_arrowPadding, DensityUtil.dpToPx(
                context, 2.0F));
        // All attribute reads come before this, since the TypedArray must not be used once it is
        // recycled.
        a.recycle();

        if (expandDrawable == null) {
            expandDrawable = loadDrawable(getContext(), Drawables.adts_ai_expand);
        }

        if (collapseDrawable == null) {
            collapseDrawable = loadDrawable(getContext(), Drawables.adts_ai_collapse);
        }
        // The view listens to its own clicks, so a tap anywhere on it toggles the text when it is
        // expandable.
        setClickable(true);
        setOnClickListener(this);
    }

    /**
     * Uses the theme-aware overload from API 21 and the older overload below that.
     */
    public final Drawable loadDrawable(Context context, int resId) {
        final Resources resources = context.getResources();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return resources.getDrawable(resId, context.getTheme());
        }
        return resources.getDrawable(resId);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // While a height animation runs, or while the view is gone, measuring stays plain, so the
        // reset of height and max lines below cannot undo the animated height.
        if (getVisibility() == View.GONE || animating) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Height goes back to wrap content and the line limit is lifted, so this measure reports
        // every line of the current text.
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Text that fits the limit is not foldable: onDraw skips the arrow and onClick ignores
        // taps. With the default limit of 8, a 5-line text stays plain and a 12-line text goes to
        // the branch below.
        if (getLineCount() <= maxCollapsedLines) {
            expandable = false;
        } else {
            expandable = true;
            Layout layout = getLayout();
            int line = getLineCount();
            // getLineTop at the line count gives the bottom of the last line, which is the full
            // text height. For example, 12 lines of 40 px give 480, and 16 px of top and bottom
            // compound padding make fullHeight 512.
            int lineTop = layout.getLineTop(line);
            int paddingHeight = getCompoundPaddingTop() + getCompoundPaddingBottom();
            fullHeight = lineTop + paddingHeight;

            if (collapsed) {
                setMaxLines(maxCollapsedLines);
            }
            arrowWidth = expandDrawable.getIntrinsicWidth();
            // Arrow space is added to the padding only once; without the flag, every measure would
            // grow it again. Position 0 widens the right padding by arrow width plus gap, for
            // example 24 + 6 = 30 px. Any other position deepens the bottom padding by arrow
            // height plus gap.
            if (!paddingApplied) {
                if (arrowPosition == 0) {
                    setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + arrowWidth + arrowPadding, getPaddingBottom());
                } else {
                    setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + expandDrawable.getIntrinsicHeight() + arrowPadding);
                }
                paddingApplied = true;
            }

            // Measuring again makes the measured size follow the line limit and the new padding.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // collapsedHeight is recorded only while collapsed, so it holds the short height.
            if (collapsed) {
                collapsedHeight = getMeasuredHeight();
            }
        }
    }

    /**
     * a Transformation with animation for content view
     */
    public class ExpandAnimation extends Animation {
        public final int startHeight;
        public final int endHeight;
        public final View target;

        /**
         * Duration is read from the outer view's animDuration when the animation is built, so
         * later changes do not affect an animation that already exists.
         */
        public ExpandAnimation(View target, int startHeight, int endHeight) {
            this.target = target;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            setDuration(animDuration);
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // Height moves linearly from start to end: from 200 to 512 at interpolated time 0.5
            // gives 356. Setting the max height as well keeps the text view itself from growing
            // past the animated height.
            int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            target.getLayoutParams().height = newHeight;
            setMaxHeight(newHeight);
            // Alpha ramps from animAlphaStart up to 1, so with 0.7 it is 0.85 halfway; a start of
            // exactly 1 skips alpha changes.
            if (Float.compare(animAlphaStart, 1.0f) != 0) {
                setViewAlpha(AiExpandTextView.this, AiExpandTextView.this,
                        animAlphaStart + interpolatedTime * (1.0f - animAlphaStart));
            }
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }

        @Override
        public void initialize(int width, int height, int parentWidth,
                               int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

    }

    /**
     * This sets collapsed to true and moves to collapsedHeight, the height measured while
     * collapsed. onClick calls it when the view is not collapsed.
     */
    public void collapse(boolean animate) {
        // The flag is set before anything else, so onDraw shows the expand arrow from the next
        // draw on and the listeners below report false, meaning not expanded.
        collapsed = true;
        Bitmap bitmap = Bitmap.createBitmap(collapseDrawable.getIntrinsicWidth(), collapseDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        collapseDrawable.setBounds(0, 0, collapseDrawable.getIntrinsicWidth(), collapseDrawable.getIntrinsicHeight());
        collapseDrawable.draw(canvas);

        ImageSpan fromImageSpan = new ImageSpan(expandDrawable);
        ImageSpan toImageSpan = new ImageSpan(getContext(), bitmap);
        SpannableString spannableString = new SpannableString("icon");

        ImageSpan span = !collapsed ? toImageSpan : fromImageSpan;
        spannableString.setSpan(span, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // Without animation the height jumps straight to collapsedHeight; no listener is notified
        // and animating keeps its current value.
        if (!animate) {
            getLayoutParams().height = collapsedHeight;
            setMaxHeight(collapsedHeight);
            return;
        }
        animating = true;
        Animation animation;
        // With collapsed just set to true, the animation runs from the current height down to
        // collapsedHeight.
        if (collapsed) {
            animation = new ExpandAnimation(this, getHeight(), collapsedHeight);
        } else {
            animation = new ExpandAnimation(this, getHeight(), fullHeight);
        }
        // Fill-after keeps the final transformation applied once the animation ends.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Listeners get !collapsed, the state being moved to. The alpha then snaps to its
                // start value before the per-frame ramp takes over.
                if (null != expandStateListener) {
                    expandStateListener.onExpandStarted(!collapsed);
                }
                setViewAlpha(AiExpandTextView.this, AiExpandTextView.this, animAlphaStart);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the flag lets onMeasure run its full path again on the next layout
                // pass; the layout height set by the last frame stays in place.
                clearAnimation();
                animating = false;
                if (null != expandStateListener) {
                    expandStateListener.onExpandStateChanged(AiExpandTextView.this, !collapsed);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Any running animation is cancelled first, without its end listener, so two height
        // animations never overlap and the cancelled one neither clears the flag nor notifies.
        if (getAnimation() != null) {
            getAnimation().setAnimationListener(null);
        }
        clearAnimation();
        startAnimation(animation);
    }

    /**
     * Mirror of collapse: clears the flag, then jumps or animates to fullHeight, and listeners
     * receive true.
     */
    public void expand(boolean animate) {
        collapsed = false;
        Bitmap bitmap = Bitmap.createBitmap(collapseDrawable.getIntrinsicWidth(), collapseDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        collapseDrawable.setBounds(0, 0, collapseDrawable.getIntrinsicWidth(), collapseDrawable.getIntrinsicHeight());
        collapseDrawable.draw(canvas);

        ImageSpan fromImageSpan = new ImageSpan(expandDrawable);
        ImageSpan toImageSpan = new ImageSpan(getContext(), bitmap);
        SpannableString spannableString = new SpannableString("icon");

        ImageSpan span = !collapsed ? toImageSpan : fromImageSpan;
        spannableString.setSpan(span, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        if (!animate) {
            // fullHeight comes from the latest expandable measure and is 0 before any such
            // measure.
            getLayoutParams().height = fullHeight;
            setMaxHeight(fullHeight);
            return;
        }
        animating = true;
        Animation animation;
        if (collapsed) {
            animation = new ExpandAnimation(this, getHeight(), collapsedHeight);
        } else {
            animation = new ExpandAnimation(this, getHeight(), fullHeight);
        }
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (null != expandStateListener) {
                    expandStateListener.onExpandStarted(!collapsed);
                }
                setViewAlpha(AiExpandTextView.this, AiExpandTextView.this, animAlphaStart);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                clearAnimation();
                animating = false;
                if (null != expandStateListener) {
                    expandStateListener.onExpandStateChanged(AiExpandTextView.this, !collapsed);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        if (getAnimation() != null) {
            getAnimation().setAnimationListener(null);
        }
        clearAnimation();
        startAnimation(animation);
    }

    /**
     * Only changes the flag: the next measure applies or lifts the line limit, and no animation
     * runs and no listener fires.
     */
    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    @Override
    public void onClick(View view) {
        // expandable starts true and is recomputed on each normal measure; text within the limit
        // makes taps do nothing.
        if (!expandable) {
            return;
        }
        if (collapsed) {
            expand(true);
        } else {
            collapse(true);
        }

    }

    /**
     * On API 11 and up the view's alpha property is set; below that, a zero-length AlphaAnimation
     * with fill-after holds the alpha.
     */
    public static void setViewAlpha(AiExpandTextView tv, View view, float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            view.setAlpha(alpha);
        } else {
            final AlphaAnimation alphaAnim = new AlphaAnimation(alpha, alpha);
            alphaAnim.setDuration(0);
            alphaAnim.setFillAfter(true);
            view.startAnimation(alphaAnim);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Runs after the text is drawn, only for foldable text, and places the arrow inside the
        // padding that onMeasure reserved.
        if (expandable) {
            int translateX = 0;
            int translateY = 0;

            if (arrowPosition == 0) {
                // Position 0 puts the arrow in the right column, one gap past the text edge: width
                // 400 with total right padding 46 (16 + 24 arrow + 6 gap) gives x 360. Align 1 is
                // top, align 2 is vertical center, and any other value is bottom.
                translateX = getWidth() - getTotalPaddingRight() + arrowPadding;

                if (arrowAlign == 1) {
                    translateY = getTotalPaddingTop();
                } else if (arrowAlign == 2) {
                    translateY = (getHeight() - expandDrawable.getIntrinsicHeight()) / 2;
                } else {
                    translateY = getHeight() - getTotalPaddingBottom() - expandDrawable.getIntrinsicHeight();
                }
            } else {
                // Other positions put the arrow one gap below the text: align 2 centers it, align
                // 1 puts it at the left text edge, and any other value puts it at the right text
                // edge.
                translateY = getHeight() - getTotalPaddingBottom() + arrowPadding;

                if (arrowAlign == 2) {
                    translateX = (getWidth() - expandDrawable.getIntrinsicWidth()) / 2;
                } else if (arrowAlign == 1) {
                    translateX = getTotalPaddingLeft();
                } else {
                    translateX = getWidth() - getTotalPaddingRight() - expandDrawable.getIntrinsicWidth();
                }
            }

            canvas.translate(translateX, translateY);

            Drawable currentIcon;
            // A folded view shows expandDrawable and an unfolded one shows collapseDrawable, each
            // at its intrinsic size.
            if (collapsed) {
                currentIcon = expandDrawable;
                currentIcon.setBounds(0, 0, expandDrawable.getIntrinsicWidth(), expandDrawable.getIntrinsicHeight());
            } else {
                currentIcon = collapseDrawable;
                currentIcon.setBounds(0, 0, collapseDrawable.getIntrinsicWidth(), collapseDrawable.getIntrinsicHeight());
            }

            currentIcon.draw(canvas);
        }
    }

    /**
     * Only animated expand and collapse call these: onExpandStarted when the animation starts and
     * onExpandStateChanged when it ends, both with the new expanded state.
     */
    public interface OnExpandStateChangeListener {

        void onExpandStarted(boolean expand);

        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // New text always starts folded, and the next measure decides from the new line count
        // whether folding applies.
        setCollapsed(true);
        super.setText(text, type);
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.expandStateListener = listener;

    }
}
