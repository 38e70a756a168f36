package app.ui.components2;

import Xt.D_2;
import mu.p_2;
import u0.o_2;

/**
 * Recomposition callback re-invoking the status label with its captured arguments.
 */
public final class HeaderComposable implements p_2 {
    public final G0.m_2 $modifier;
    public final boolean $pressed;
    public final int $$changed;
    public final int $$default;
    public final long $shape;
    public final P0.c_2 $style;
    public final String $text;

    public HeaderComposable(String $text, boolean $pressed, P0.c_2 $style, long $shape, G0.m_2 $modifier, int $$changed, int $$default) {
        this.$text = $text;
        this.$pressed = $pressed;
        this.$style = $style;
        this.$shape = $shape;
        this.$modifier = $modifier;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        ((Number) obj2).intValue();
        // changed gets bit 1 set to force recomposition; default is passed unchanged so defaulted
        // parameters stay defaulted.
        ZendaVoKt.StatusLabel(this.$text, this.$pressed, this.$style, this.$shape, this.$modifier, composer, u0.e_2.e0(this.$$changed | 1), this.$$default);
        return D_2.a;
    }
}
