/*
 * Lazily builds a button-click analytics event labelled with the resource entry name of one of
 * four strings. The strings are read through the charging session view model's resources, and
 * caseIndex picks which one.
 */
package app.charging4;

import analytics2.ButtonClickEvent;
import app.polling.AndroidResources;
import kotlin.jvm.functions.Function0;
import app.R;

public final class ActionLabelProvider implements Function0 {
    /**
     * Case 0 gives addStep, 1 gives plugin, 2 gives cancel, and any other value gives
     * save_and_exit.
     */
    public final int caseIndex;
    public final ChargingSessionViewModel viewModel;

    public ActionLabelProvider(ChargingSessionViewModel plugStatusViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = plugStatusViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // Needs a view model built with the provider-screen constructor, because the other
                // constructor leaves resources null; the cast assumes that object is an
                // AndroidResources.
                return new ButtonClickEvent(((AndroidResources) this.viewModel.resources).getResourceEntryName2(R.string.addStep));
            case 1:
                return new ButtonClickEvent(((AndroidResources) this.viewModel.resources).getResourceEntryName2(R.string.plugin));
            case 2:
                return new ButtonClickEvent(((AndroidResources) this.viewModel.resources).getResourceEntryName2(R.string.cancel));
            default:
                return new ButtonClickEvent(((AndroidResources) this.viewModel.resources).getResourceEntryName2(R.string.save_and_exit));
        }
    }
}
