/*
 * Function0 that builds a ToggleClickEvent from a resource entry name and showIcon; kind 0 uses
 * the first of two fixed resource ids, and any other kind uses the second.
 */
package app.velmetro.viewmodel;

import kotlin.jvm.functions.Function0;

import analytics2.ToggleClickEvent;

import app.polling.AndroidResources;

public final class StringProvider implements Function0 {
    public final int kind;
    public final VelmetroViewModel viewModel;
    public final boolean showIcon;

    public StringProvider(VelmetroViewModel velmetroViewModel, boolean z, int i) {
        this.kind = i;
        this.viewModel = velmetroViewModel;
        this.showIcon = z;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The view model's resources must be an AndroidResources at run time, or the cast
                // throws.
                return new ToggleClickEvent(((AndroidResources) this.viewModel.resources).getResourceEntryName2(2131890295), this.showIcon);
            default:
                return new ToggleClickEvent(((AndroidResources) this.viewModel.resources).getResourceEntryName2(2131890303), this.showIcon);
        }
    }
}
