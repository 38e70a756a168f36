/*
 * Restart lambda that calls one of three ZendaVoKt service composables again for the captured
 * ZendaVoOverviewItem. The Composer comes in as the first argument, and the second is read and
 * then dropped. A classId of 0 draws ServiceNameText, 1 draws ServiceStatusText and any other
 * value draws ServiceIcon.
 */
package app.ui.components2;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.zendavo.ZendaVoOverviewItem;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class IconComposable implements Function2 {
    public final int classId;
    public final ZendaVoOverviewItem $config;
    public final int $$changed;

    public IconComposable(ZendaVoOverviewItem $config, int $$changed, int classId) {
        this.classId = classId;
        this.$config = $config;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.classId) {
            case 0:
                // In every branch, the mask captured from the first call is ORed with 1 and passed
                // through updateChangedFlags.
                ZendaVoKt.ServiceNameText(this.$config, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                ZendaVoKt.ServiceStatusText(this.$config, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                ZendaVoKt.ServiceIcon(this.$config, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
