/*
 * Exposes the AiExpandTextView attribute array and the position of each attribute within it. The
 * int[] is passed to obtainStyledAttributes, and each index then reads one value from the
 * TypedArray that call returns.
 */
package testsuite.inspector.app;

import com.lanbelor.play.toy.car.apps.R;

/** The attributes of AiExpandTextView, read from the app's R. */
public final class Styleable {
    /**
     * This field holds the same array object as the app's R, so changing one of its elements would
     * change it for every reader.
     */
    public static final int[] adts_ExpandTextView = R.styleable.adts_ExpandTextView;
    /**
     * The int constants are positions within adts_ExpandTextView, not resource ids. They only make
     * sense with a TypedArray obtained from that array.
     */
    public static final int adts_ExpandTextView_adts_maxCollapsedLines = R.styleable.adts_ExpandTextView_adts_maxCollapsedLines;
    public static final int adts_ExpandTextView_adts_animDuration = R.styleable.adts_ExpandTextView_adts_animDuration;
    public static final int adts_ExpandTextView_adts_animAlphaStart = R.styleable.adts_ExpandTextView_adts_animAlphaStart;
    public static final int adts_ExpandTextView_adts_expandDrawable = R.styleable.adts_ExpandTextView_adts_expandDrawable;
    public static final int adts_ExpandTextView_adts_collapseDrawable = R.styleable.adts_ExpandTextView_adts_collapseDrawable;
    public static final int adts_ExpandTextView_adts_arrowAlign = R.styleable.adts_ExpandTextView_adts_arrowAlign;
    public static final int adts_ExpandTextView_adts_arrowPosition = R.styleable.adts_ExpandTextView_adts_arrowPosition;
    public static final int adts_ExpandTextView_adts_arrowPadding = R.styleable.adts_ExpandTextView_adts_arrowPadding;
}
