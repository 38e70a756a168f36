/*
 * Zero-argument factory for ButtonClickEvent values labelled with a resource entry name from the
 * view model's resources. The index picks which of two resource ids is looked up.
 */
package app.contact;

import analytics2.ButtonClickEvent;
import app.polling.AndroidResources;
import kotlin.jvm.functions.Function0;

public final class StringProvider implements Function0 {
    public final /* synthetic */ int index;
    public final /* synthetic */ DealerViewModel viewModel;

    public StringProvider(DealerViewModel dealerViewModel, int i) {
        this.index = i;
        this.viewModel = dealerViewModel;
    }

    @Override
    public final Object invoke() {
        // Index 0 uses the first id, and every other index falls through to the second.
        switch (this.index) {
            case 0:
                // resources must be an AndroidResources at call time, or this cast throws.
                AndroidResources androidResources = (AndroidResources) this.viewModel.resources;
                String labelKey = androidResources.getResourceEntryName2(2131886778);
                return new ButtonClickEvent(labelKey);
            default:
                AndroidResources androidResources2 = (AndroidResources) this.viewModel.resources;
                String text = androidResources2.getResourceEntryName2(2131886786);
                return new ButtonClickEvent(text);
        }
    }
}
