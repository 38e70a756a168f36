/*
 * Builds a ButtonClickEvent from one of six string resources of the PlanEditViewModel. kind picks
 * the resource id, and stringResource, cast to AndroidResources, gives its entry name. Kinds 2, 3,
 * 4 and the default use the same ids as ErrorMessageSupplier's kinds 1, 2, 0 and its default.
 */
package app.climate4;

import analytics2.ButtonClickEvent;
import app.polling.AndroidResources;
import kotlin.jvm.functions.Function0;

public final class StringResourceSupplier implements Function0 {
    public final int kind;
    public final PlanEditViewModel viewModel;

    public StringResourceSupplier(PlanEditViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    public final Object invoke() {
        String id;
        switch (kind) {
            case 0:
                // stringResource must be an AndroidResources, or the cast throws
                // ClassCastException on every kind.
                id = ((AndroidResources) (this.viewModel.stringResource)).getResourceEntryName2(2131886790);
                return new ButtonClickEvent(id);
            case 1:
                id = ((AndroidResources) (this.viewModel.stringResource)).getResourceEntryName2(2131886786);
                return new ButtonClickEvent(id);
            case 2:
                id = ((AndroidResources) (this.viewModel.stringResource)).getResourceEntryName2(2131886180);
                return new ButtonClickEvent(id);
            case 3:
                id = ((AndroidResources) (this.viewModel.stringResource)).getResourceEntryName2(2131886131);
                return new ButtonClickEvent(id);
            case 4:
                id = ((AndroidResources) (this.viewModel.stringResource)).getResourceEntryName2(2131886132);
                return new ButtonClickEvent(id);
            // Any kind above 4 or below 0 uses this id.
            default:
                id = ((AndroidResources) (this.viewModel.stringResource)).getResourceEntryName2(2131886133);
                return new ButtonClickEvent(id);
        }
    }
}
