/*
 * Restart lambda that calls one of three ChargingScreensKt composables again for a
 * ZendaVoOverviewItem. It passes the captured click callback, the item, the change callback and
 * the changed mask, in that order. The Composer comes in first, and the second argument is read
 * and then dropped. A classId of 0 calls ZendaVoPrompt, 1 calls ZendaVoActions and any other value
 * calls ZendaVoDetails.
 */
package app.ui.components2;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.zendavo.ZendaVoOverviewItem;
import app.ui9.ChargingScreensKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class SectionComposable implements Function2 {
    public final int classId;
    public final ZendaVoOverviewItem $config;
    public final int $$changed;
    public final Function1 $onChange;
    public final Function0 $onClick;

    public SectionComposable(Function0 $onClick, ZendaVoOverviewItem $config, Function1 $onChange, int $$changed, int classId) {
        this.classId = classId;
        this.$onClick = $onClick;
        this.$config = $config;
        this.$onChange = $onChange;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.classId) {
            case 0:
                // All three branches pass the same arguments and differ only in their target;
                // before each call, the mask is ORed with 1 and run through updateChangedFlags.
                ChargingScreensKt.ZendaVoPrompt(this.$onClick, this.$config, this.$onChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                ChargingScreensKt.ZendaVoActions(this.$onClick, this.$config, this.$onChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                ChargingScreensKt.ZendaVoDetails(this.$onClick, this.$config, this.$onChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
