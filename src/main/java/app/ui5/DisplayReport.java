/*
 * Deferred log message about display geometry. invoke builds a multi-line text holding the
 * partial-display flag, the device display size, the view size, the system bar heights in dp and
 * the multi-window flag. Because the text is built inside invoke, it is assembled only when a
 * caller asks for it.
 */
package app.ui5;

import kotlin.jvm.functions.Function0;

public final class DisplayReport implements Function0 {
    public final int kind;
    public final float displayWidthDp;
    public final float displayHeightDp;
    public final float viewWidthDp;
    public final float viewHeightDp;
    public final float statusBarHeightDp;
    public final float navigationBarHeightDp;
    public final boolean multiWindowMode;
    public final boolean displayedPartly;

    /**
     * Parameters run with displayedPartly first and kind last, unlike the field order. Callers
     * must keep this order, because six floats in a row can be swapped without any compile error.
     */
    public DisplayReport(boolean displayedPartly, float displayWidthDp, float displayHeightDp, float viewWidthDp, float viewHeightDp, float statusBarHeightDp, float navigationBarHeightDp, boolean multiWindowMode, int kind) {
        this.kind = kind;
        this.displayedPartly = displayedPartly;
        this.displayWidthDp = displayWidthDp;
        this.displayHeightDp = displayHeightDp;
        this.viewWidthDp = viewWidthDp;
        this.viewHeightDp = viewHeightDp;
        this.statusBarHeightDp = statusBarHeightDp;
        this.navigationBarHeightDp = navigationBarHeightDp;
        this.multiWindowMode = multiWindowMode;
    }

    @Override
    public final Object invoke() {
        // Both branches build the same text, so every kind value gives identical output.
        switch (this.kind) {
            case 0:
                // Floats print through StringBuilder.append, so widths 411.0 and 891.0 give
                // "WidthDp: 411.0, HeightDp: 891.0"; booleans print as true or false.
                StringBuilder sb = new StringBuilder("updateDisplayCalculationInDp(): is RPA displayed just partly: ");
                sb.append(this.displayedPartly);
                sb.append("\nDeviceDisplay: [WidthDp: ");
                sb.append(this.displayWidthDp);
                sb.append(", HeightDp: ");
                sb.append(this.displayHeightDp);
                sb.append("]\nRPAView: [WidthDp: ");
                sb.append(this.viewWidthDp);
                sb.append(", HeightDp: ");
                sb.append(this.viewHeightDp);
                sb.append("]\nSystemBars: [StatusBarHeightDp: ");
                sb.append(this.statusBarHeightDp);
                sb.append(", NavigationBarHeightDp: ");
                sb.append(this.navigationBarHeightDp);
                // The last line has no closing bracket and no trailing newline, so the text ends
                // with the multi-window flag itself.
                sb.append("]\nisInMultiWindowMode: ");
                sb.append(this.multiWindowMode);
                return sb.toString();
            default:
                StringBuilder sb2 = new StringBuilder("updateDisplayCalculationInDp(): is RPA displayed just partly: ");
                sb2.append(this.displayedPartly);
                sb2.append("\nDeviceDisplay: [WidthDp: ");
                sb2.append(this.displayWidthDp);
                sb2.append(", HeightDp: ");
                sb2.append(this.displayHeightDp);
                sb2.append("]\nRPAView: [WidthDp: ");
                sb2.append(this.viewWidthDp);
                sb2.append(", HeightDp: ");
                sb2.append(this.viewHeightDp);
                sb2.append("]\nSystemBars: [StatusBarHeightDp: ");
                sb2.append(this.statusBarHeightDp);
                sb2.append(", NavigationBarHeightDp: ");
                sb2.append(this.navigationBarHeightDp);
                sb2.append("]\nisInMultiWindowMode: ");
                sb2.append(this.multiWindowMode);
                return sb2.toString();
        }
    }
}
