package app.ui.components2;

import Xt.D_2;
import app.ui9.MapLayoutConstants;
import mu.p_2;
import u0.o_2;

/**
 * Recomposition callback for the option subtitle or list, chosen by classId.
 */
public final class ButtonComposable implements p_2 {
    public final int classId;
    public final MapLayoutConstants $item;
    public final int $$changed;
    public final mu.l_2 $onSelect;

    public ButtonComposable(MapLayoutConstants $item, mu.l_2 $onSelect, int $$changed, int classId) {
        this.classId = classId;
        this.$item = $item;
        this.$onSelect = $onSelect;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        ((Number) obj2).intValue();
        switch (this.classId) {
            case 0:
                // Bit 1 of changed forces a redraw of the item with the current selection
                // callback.
                ZendaVoKt.OptionalSubtitle(this.$item, this.$onSelect, composer, u0.e_2.e0(this.$$changed | 1));
                return D_2.a;
            default:
                // Any classId other than 0 renders the list.
                ZendaVoKt.OptionList(this.$item, this.$onSelect, composer, u0.e_2.e0(this.$$changed | 1));
                return D_2.a;
        }
    }
}
