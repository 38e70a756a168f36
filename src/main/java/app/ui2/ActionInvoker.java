/*
 * Packs a PickupDetailsState, a Function1 callback and an int of change flags into a two-argument
 * function. When it is called with a Composer, it renders one of five ServiceBookScreenKt
 * sections, chosen by $r8$classId. The constructor fixes all four fields, so an instance always
 * renders the same section with the same state and callback.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.booking2.PickupDetailsState;
import app.ui9.ServiceBookScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker implements Function2 {
    public final int $r8$classId;
    public final PickupDetailsState f$0;
    public final Function1 f$1;
    public final int f$2;

    public ActionInvoker(PickupDetailsState pickupDetailsState, Function1 function1, int i, int i2) {
        // The selector is the last constructor parameter but the first thing invoke reads: 0 is
        // the error dialog, 1 the info section, 2 operations, 3 toggles, and any other value the
        // additional section.
        this.$r8$classId = i2;
        this.f$0 = pickupDetailsState;
        this.f$1 = function1;
        this.f$2 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            // The second argument's value is discarded, but the cast still throws
            // ClassCastException if it is not a Number.
            case 0:
                ((Number) obj2).intValue();
                // ORing 1 into the saved flags sets bit 0 before Compose's updateChangedFlags
                // adjusts them, so stored flags of 6 arrive as updateChangedFlags(7).
                ServiceBookScreenKt.ServiceBookErrorDialog(this.f$0, this.f$1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1));
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                ServiceBookScreenKt.ServiceBookInfoSection(this.f$0, this.f$1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1));
                return Unit.INSTANCE;
            case 2:
                ((Number) obj2).intValue();
                ServiceBookScreenKt.ServiceBookOperationsSection(this.f$0, this.f$1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1));
                return Unit.INSTANCE;
            case 3:
                ((Number) obj2).intValue();
                ServiceBookScreenKt.ServiceBookToggles(this.f$0, this.f$1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1));
                return Unit.INSTANCE;
            // Any id outside 0–3, including a negative one, lands here.
            default:
                ((Number) obj2).intValue();
                ServiceBookScreenKt.ServiceBookAdditionalSection(this.f$0, this.f$1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1));
                return Unit.INSTANCE;
        }
    }
}
