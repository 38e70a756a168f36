package app.garage;

import analytics2.ButtonClickEvent;
import app.polling.AndroidResources;

import kotlin.jvm.functions.Function0;

/**
 * Each call builds a ButtonClickEvent from the entry name of a string resource chosen by type.
 */
public final class StringResourceSupplier implements Function0 {
    public final int type;
    public final GuestViewModel viewModel;

    public StringResourceSupplier(GuestViewModel viewModel, int n) {
        this.type = n;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Types 0 to 4 each pick their own resource; every other type, negative ones included,
        // falls through to the default resource.
        switch (type) {
            case 0: {
                return new ButtonClickEvent(((AndroidResources) this.viewModel.resources).getResourceEntryName2(2131886803));
            }
            case 1: {
                return new ButtonClickEvent(((AndroidResources) this.viewModel.resources).getResourceEntryName2(2131886730));
            }
            case 2: {
                return new ButtonClickEvent(((AndroidResources) this.viewModel.resources).getResourceEntryName2(2131886780));
            }
            case 3: {
                return new ButtonClickEvent(((AndroidResources) this.viewModel.resources).getResourceEntryName2(2131890234));
            }
            case 4: {
                return new ButtonClickEvent(((AndroidResources) this.viewModel.resources).getResourceEntryName2(2131886785));
            }
            default: {
                return new ButtonClickEvent(((AndroidResources) this.viewModel.resources).getResourceEntryName2(2131886729));
            }
        }
    }
}
