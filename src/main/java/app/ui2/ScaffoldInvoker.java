/*
 * Captures a PickupDetailsState, eight callbacks of mixed Function0 and Function1 types, and
 * change flags, and replays them into ServiceBookScreenKt.ServiceBookBody when invoked with a
 * Composer. Both switch branches make the identical call, so $r8$classId does not change the
 * output; the second argument is only cast to Number.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.booking2.PickupDetailsState;
import app.ui9.ServiceBookScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScaffoldInvoker implements Function2 {
    public final int $r8$classId;
    public final PickupDetailsState f$0;
    public final Function0 f$1;
    public final Function1 f$2;
    public final Function1 f$3;
    public final Function0 f$4;
    public final Function0 f$5;
    public final Function1 f$6;
    public final Function1 f$7;
    public final Function1 f$8;
    public final int f$9;

    /**
     * Fields f$1 to f$8 are passed on in constructor order, and neighbours share types (f$2 and
     * f$3 are both Function1, f$4 and f$5 both Function0). A swapped argument therefore compiles
     * and rewires callbacks unnoticed.
     */
    public ScaffoldInvoker(PickupDetailsState pickupDetailsState, Function0 function0, Function1 function1, Function1 function12, Function0 function02, Function0 function03, Function1 function13, Function1 function14, Function1 function15, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = pickupDetailsState;
        this.f$1 = function0;
        this.f$2 = function1;
        this.f$3 = function12;
        this.f$4 = function02;
        this.f$5 = function03;
        this.f$6 = function13;
        this.f$7 = function14;
        this.f$8 = function15;
        this.f$9 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                ((Number) obj2).intValue();
                // f$9 gets bit 0 set before updateChangedFlags, so stored flags of 8 arrive as
                // updateChangedFlags(9).
                ServiceBookScreenKt.ServiceBookBody(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f$9 | 1));
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                ServiceBookScreenKt.ServiceBookBody(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f$9 | 1));
                return Unit.INSTANCE;
        }
    }
}
