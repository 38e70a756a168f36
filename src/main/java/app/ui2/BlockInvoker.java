/*
 * Captures a State, seven callbacks and change flags so that a later call with a Composer runs
 * ServiceComposables.showServiceContent with exactly the values given at construction. Both switch
 * branches make the same call, so $r8$classId does not affect what is rendered, and the second
 * argument is only cast to Number.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.booking2.State;
import app.ui9.ServiceComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BlockInvoker implements Function2 {
    public final int $r8$classId;
    public final State f$0;
    public final Function0 f$1;
    public final Function1 f$2;
    public final Function1 f$3;
    public final Function0 f$4;
    public final Function0 f$5;
    public final Function0 f$6;
    public final Function0 f$7;
    public final int f$8;

    /**
     * Values go into f$0 to f$7 in constructor order and reach showServiceContent in that same
     * order. Neighbouring callbacks share types (f$1 and f$4 are both Function0, f$2 and f$3 both
     * Function1), so a swap on either side compiles and rewires callbacks unnoticed.
     */
    public BlockInvoker(State state, Function0 function0, Function1 function1, Function1 function12, Function0 function02, Function0 function03, Function0 function04, Function0 function05, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = state;
        this.f$1 = function0;
        this.f$2 = function1;
        this.f$3 = function12;
        this.f$4 = function02;
        this.f$5 = function03;
        this.f$6 = function04;
        this.f$7 = function05;
        this.f$8 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                ((Number) obj2).intValue();
                // f$8 gets bit 0 set before updateChangedFlags, so stored flags of 0 arrive as
                // updateChangedFlags(1).
                ServiceComposables.showServiceContent(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f$8 | 1));
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                ServiceComposables.showServiceContent(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f$8 | 1));
                return Unit.INSTANCE;
        }
    }
}
