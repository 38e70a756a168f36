/*
 * Holds one object, a float and an int flag mask, and on each invoke with a Composer redraws one
 * of three composables chosen by kind: 0 calls ProgressIndicator, 1 calls DiagnosisIndicator, and
 * any other value calls DashedBorderByStyle. Because kind comes from the caller rather than from a
 * separate constructor, the caller must pair it with a matching parameter type.
 */
package app.lambda;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.touch.TouchDiagnosisKt;
import app.ui10.DriveIconsKt;
import app.ui10.TicketKt;
import drive.DriveState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexedAction implements Function2 {
    public final int kind;
    public final Object parameter;
    public final int scale;
    public final float target;

    public IndexedAction(Object obj, float f, int i, int i2) {
        this.kind = i2;
        this.parameter = obj;
        this.target = f;
        this.scale = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        switch (this.kind) {
            case 0:
                // obj must be a Composer and obj2 a non-null Integer, or the casts throw; the
                // Integer's value is never passed on.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The low bit of scale is set before updateChangedFlags. Both indicator calls take
                // these flags second, after the float, while DashedBorderByStyle takes them last.
                flags = RecomposeScopeImplKt.updateChangedFlags(this.scale | 1);
                // parameter must be an Modifier for kinds 0 and 1 and a DriveState otherwise, or the
                // cast throws ClassCastException.
                Modifier modifier = (Modifier) this.parameter;
                float f = this.target;
                DriveIconsKt.ProgressIndicator(f, flags, modifier, composer);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                flags = RecomposeScopeImplKt.updateChangedFlags(this.scale | 1);
                Modifier modifier2 = (Modifier) this.parameter;
                float f2 = this.target;
                TouchDiagnosisKt.DiagnosisIndicator(f2, flags, modifier2, composer2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                flags = RecomposeScopeImplKt.updateChangedFlags(this.scale | 1);
                TicketKt.DashedBorderByStyle((DriveState) this.parameter, this.target, composer3, flags);
                return Unit.INSTANCE;
        }
    }
}
