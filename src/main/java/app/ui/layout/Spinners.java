package app.ui.layout;

import androidx.compose.runtime.Composer;
import app.screens2.SpinnerScreenKt;

/**
 * The spinner screen for hand-written composer code: Kotlin code that passes the Composer itself
 * may not call a composable, so it calls this, which passes the Composer, the changed flags and
 * the default mask on as the composable's compiled form takes them.
 */
public final class Spinners {

    private Spinners() {
    }

    // Filled, or over the scan illustration; bit 0 of the default mask leaves
    // showScanIllustration at false.
    public static void showSpinnerBranch(int changed, int defaults, Composer composer, boolean showScanIllustration) {
        SpinnerScreenKt.showSpinnerBranch(showScanIllustration, composer, changed, defaults);
    }
}
