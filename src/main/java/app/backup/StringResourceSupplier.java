/*
 * Supplier that, when invoked, builds a ButtonClickEvent labelled with a string looked up through
 * the view model's StringResource, with the string chosen by kind. stringResource is cast to
 * AndroidResources, so it must be that type when invoke runs.
 */
package app.backup;

import kotlin.jvm.functions.Function0;
import app.polling.AndroidResources;
import analytics2.ButtonClickEvent;

public final class StringResourceSupplier implements Function0 {
    public final int kind;
    public final BackupViewModel2 viewModel;

    public StringResourceSupplier(BackupViewModel2 backupViewModel2, int kind) {
        this.kind = kind;
        this.viewModel = backupViewModel2;
    }

    @Override
    public final Object invoke() {
        // Kinds 1 and 2 look up the same string; every kind other than 0 to 3 falls to the default
        // lookup.
        switch (this.kind) {
            case 0: {
                return new ButtonClickEvent(((AndroidResources)this.viewModel.stringResource).getString(2131886804));
            }
            case 1: {
                return new ButtonClickEvent(((AndroidResources)this.viewModel.stringResource).getString(2131886786));
            }
            case 2: {
                return new ButtonClickEvent(((AndroidResources)this.viewModel.stringResource).getString(2131886786));
            }
            case 3: {
                return new ButtonClickEvent(((AndroidResources)this.viewModel.stringResource).getString(2131886779));
            }
            default: {
                return new ButtonClickEvent(((AndroidResources)this.viewModel.stringResource).getString(2131886785));
            }
        }
    }
}
