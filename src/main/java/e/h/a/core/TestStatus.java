/*
 * Gives each overall outcome a colour resource. The method of counts the failed items and compares
 * that count with the list size to pick the status.
 */
package e.h.a.core;

import java.util.List;

import e.h.a.ColorRes;

/**
 * The overall result of the test suite. NONE and TESTING have no result yet; the others pick a
 * theme in TsHomeActivity.applyStatusTheme.
 */
public enum TestStatus {
    NONE(ColorRes.adts_3F51B5),
    TESTING(ColorRes.adts_3F51B5),
    WARNING(ColorRes.adts_F5A623),
    FAILED(ColorRes.adts_DF2E30),
    SUCCESS(ColorRes.adts_0CA050);

    public final int colorRes;

    TestStatus(int colorRes) {
        this.colorRes = colorRes;
    }

    /** SUCCESS when no init failed, FAILED when all failed, WARNING when some did; NONE without mediations. */
    public static TestStatus of(List<MediationItem> mediations) {
        // This check comes first because an empty list would otherwise leave failed at 0 and
        // return SUCCESS. A null list throws here.
        if (mediations.isEmpty()) {
            return NONE;
        }
        int failed = 0;
        for (MediationItem item : mediations) {
            if (item.isFailed()) {
                failed++;
            }
        }
        // Example: three items with one failure give failed = 1, which is neither 0 nor 3, so the
        // result is WARNING.
        return failed == 0 ? SUCCESS : failed == mediations.size() ? FAILED : WARNING;
    }
}
