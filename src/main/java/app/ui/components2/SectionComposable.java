package app.ui.components2;

import Xt.D_2;
import app.zendavo.ZendaVoOverviewItem;
import app.ui9.ChargingScreensKt;
import mu.p_2;
import u0.o_2;

/**
 * Recomposition callback for one of three charging-card sections, chosen by classId.
 */
public final class SectionComposable implements p_2 {
    public final int classId;
    public final ZendaVoOverviewItem $config;
    public final int $$changed;
    public final mu.l_2 $onChange;
    public final mu.a_2 $onClick;

    public SectionComposable(mu.a_2 $onClick, ZendaVoOverviewItem $config, mu.l_2 $onChange, int $$changed, int classId) {
        this.classId = classId;
        this.$onClick = $onClick;
        this.$config = $config;
        this.$onChange = $onChange;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        ((Number) obj2).intValue();
        // All branches take the same arguments; only the target composable differs, and values
        // above 1 render details.
        switch (this.classId) {
            case 0:
                // Setting bit 1 of changed forces this section to recompose instead of reusing its
                // previous output.
                ChargingScreensKt.ZendaVoPrompt(this.$onClick, this.$config, this.$onChange, composer, u0.e_2.e0(this.$$changed | 1));
                return D_2.a;
            case 1:
                ChargingScreensKt.ZendaVoActions(this.$onClick, this.$config, this.$onChange, composer, u0.e_2.e0(this.$$changed | 1));
                return D_2.a;
            default:
                ChargingScreensKt.ZendaVoDetails(this.$onClick, this.$config, this.$onChange, composer, u0.e_2.e0(this.$$changed | 1));
                return D_2.a;
        }
    }
}
