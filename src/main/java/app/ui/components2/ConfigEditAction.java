/*
 * Click handler that builds one event from a ZendaVoOverviewItem and hands it to the captured
 * onUpdate callback. The item's fields are read each time invoke runs, not when the handler is
 * built.
 */
package app.ui.components2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.zendavo.ZendaVoOverviewItem;
import app.zendavo.OnActivateDeactivateCtaClick;
import app.zendavo.OnConnectToContractCtaClick;

public final class ConfigEditAction implements Function0 {
    public final int classId;
    public final ZendaVoOverviewItem $config;
    public final Function1 $onUpdate;

    public ConfigEditAction(Function1 $onUpdate, ZendaVoOverviewItem $config, int classId) {
        this.classId = classId;
        this.$onUpdate = $onUpdate;
        this.$config = $config;
    }

    @Override
    public final Object invoke() {
        // A classId of 1 sends OnConnectToContractCtaClick with the item's number; 0 and every
        // other value send the same OnActivateDeactivateCtaClick, built from isActive and the
        // item's id.
        switch (this.classId) {
            case 0:
                this.$onUpdate.invoke(new OnActivateDeactivateCtaClick(this.$config.isActive(), this.$config.getZendaVoId()));
                return Unit.INSTANCE;
            case 1:
                this.$onUpdate.invoke(new OnConnectToContractCtaClick(this.$config.getZendaVoNumber()));
                return Unit.INSTANCE;
            default:
                this.$onUpdate.invoke(new OnActivateDeactivateCtaClick(this.$config.isActive(), this.$config.getZendaVoId()));
                return Unit.INSTANCE;
        }
    }
}
