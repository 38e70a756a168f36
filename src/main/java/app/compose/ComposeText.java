/*
 * Function2 that replays a three-string composable row, choosing between two targets by kind, and
 * passes the stored label, value and unit in that order along with updated flags.
 */
package app.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.billing.session.QuadaRiaScreens;
import app.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import app.ui9.BatteryChargingScreenKt;

public final class ComposeText implements Function2 {
    public final int kind;
    public final String name;
    public final String arg1;
    public final String arg2;
    public final int flags;

    /**
     * Flags and kind come before the strings; label is stored in name, value in arg1 and unit in
     * arg2.
     */
    public ComposeText(int flags, int kind, String label, String value, String unit) {
        this.kind = kind;
        this.name = label;
        this.arg1 = value;
        this.arg2 = unit;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // kind 0 calls showLabeledText; every other value, not just 1, calls ChargingInfoRow.
        switch (kind) {
            case 0:
                // Sets bit 0 before updateChangedFlags, e.g. flags 4 becomes 5.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                String str = this.name;
                String str2 = this.arg1;
                String str3 = this.arg2;
                QuadaRiaScreens.showLabeledText(str, str2, str3, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                String str4 = this.name;
                String str5 = this.arg1;
                String str6 = this.arg2;
                BatteryChargingScreenKt.ChargingInfoRow(str4, str5, str6, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
