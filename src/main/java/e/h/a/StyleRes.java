/*
 * Exposes the test suite's style ids as constants, assigned by the resource build. Their values
 * are ids, not style data.
 */
package e.h.a;

import com.lanbelor.play.toy.car.apps.R;

/** Styles of the test suite, read from the app's R. */
public final class StyleRes {
    public static final int adts_TestSuiteTheme_NoActionBar_Success = R.style.adts_TestSuiteTheme_NoActionBar_Success;
    public static final int adts_TestSuiteTheme_NoActionBar_Failed = R.style.adts_TestSuiteTheme_NoActionBar_Failed;
    public static final int adts_DialogTheme = R.style.adts_DialogTheme;
    public static final int adts_ThemeWarning = R.style.adts_ThemeWarning;
    public static final int adts_ThemeFailed = R.style.adts_ThemeFailed;
    public static final int adts_ThemeSuccess = R.style.adts_ThemeSuccess;
}
