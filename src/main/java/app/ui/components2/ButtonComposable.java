/*
 * Restart lambda that calls one of two ZendaVoKt composables again with the item, the onSelect
 * callback and the changed mask captured at construction. invoke takes the Composer as its first
 * argument; the second argument is read and then dropped. A classId of 0 calls OptionalSubtitle
 * and any other value calls OptionList.
 */
package app.ui.components2;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import app.ui9.MapLayoutConstants;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ButtonComposable implements Function2 {
    public final int classId;
    public final MapLayoutConstants $item;
    public final int $$changed;
    public final Function1 $onSelect;

    public ButtonComposable(MapLayoutConstants $item, Function1 $onSelect, int $$changed, int classId) {
        this.classId = classId;
        this.$item = $item;
        this.$onSelect = $onSelect;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.classId) {
            case 0:
                // The captured mask is ORed with 1 and passed through updateChangedFlags before
                // the call, so the lowest bit is always set when the composable runs again.
                ZendaVoKt.OptionalSubtitle(this.$item, this.$onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                ZendaVoKt.OptionList(this.$item, this.$onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
