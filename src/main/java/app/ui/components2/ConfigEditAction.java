package app.ui.components2;

import Xt.D_2;
import app.zendavo.ZendaVoOverviewItem;
import app.zendavo.OnActivateDeactivateCtaClick;
import app.zendavo.OnConnectToContractCtaClick;

/**
 * Click handler that sends a card event to onUpdate, chosen by classId.
 */
public final class ConfigEditAction implements mu.a_2 {
    public final int classId;
    public final ZendaVoOverviewItem $config;
    public final mu.l_2 $onUpdate;

    public ConfigEditAction(mu.l_2 $onUpdate, ZendaVoOverviewItem $config, int classId) {
        this.classId = classId;
        this.$onUpdate = $onUpdate;
        this.$config = $config;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Sends the card's current active flag, so the receiver decides which way to
                // toggle.
                this.$onUpdate.invoke(new OnActivateDeactivateCtaClick(this.$config.isActive, this.$config.zendaVoId));
                return D_2.a;
            case 1:
                this.$onUpdate.invoke(new OnConnectToContractCtaClick(this.$config.cardReference));
                return D_2.a;
            // Any classId other than 1 sends the same activate/deactivate event as case 0.
            default:
                this.$onUpdate.invoke(new OnActivateDeactivateCtaClick(this.$config.isActive, this.$config.zendaVoId));
                return D_2.a;
        }
    }
}
