package app.charging4;

import analytics2.ButtonClickEvent;
import analytics2.CtaClickEvent;
import app.polling.AndroidResources;
import kotlin.jvm.functions.Function0;
import app.R;

/**
 * Lazily builds an analytics event. caseIndex 0 gives a CTA click tagged "Zensania", and any
 * other value gives an add-step button click.
 */
public final class LabelProvider implements Function0 {
    public final int caseIndex;
    public final ChargingStationViewModel viewModel;

    public LabelProvider(ChargingStationViewModel chargingStationViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = chargingStationViewModel;
    }

    @Override
    public final Object invoke() {
        // Cases share a single class, so only 0 is special and every other index takes the
        // default.
        switch (this.caseIndex) {
            case 0:
                return new CtaClickEvent(((AndroidResources) this.viewModel.resources).getResourceEntryName2(R.string.askForAdhoc), "Zensania");
            default:
                return new ButtonClickEvent(((AndroidResources) this.viewModel.resources).getResourceEntryName2(R.string.addStep));
        }
    }
}
