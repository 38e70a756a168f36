/*
 * Supplies actions and analytics events for ClimateViewModel, chosen by $r8$classId. Ids 0, 3 and
 * 4 return a ButtonClickEvent or ToggleClickEvent labelled from resources. Id 1 starts a silent
 * load collected in the view model scope, and id 2 rebuilds the state through ModeScreens.withFlag
 * using the current switch value.
 */
package app.heating;

import androidx.lifecycle.ViewModelKt;

import analytics2.ButtonClickEvent;
import analytics2.ToggleClickEvent;
import kotlin.Unit;
import app.climate2.SilentLoadingParams;
import app.collect.FlowUtils;
import app.polling.AndroidResources;
import app.ui10.ModeScreens;

import kotlin.jvm.functions.Function0;

public final class UiActionSupplier implements Function0 {
    public final int $r8$classId;
    public final ClimateViewModel f$0;

    public UiActionSupplier(ClimateViewModel climateViewModel, int i) {
        this.$r8$classId = i;
        this.f$0 = climateViewModel;
    }

    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return new ButtonClickEvent(((AndroidResources) this.f$0.resources).getString(2131886240));
            case 1:
                ClimateViewModel climateViewModel = this.f$0;
                // The flow is handed to collectIn with the view model scope, and invoke returns
                // Unit without waiting for a load result.
                FlowUtils.collectIn(climateViewModel.silentLoader.load(new SilentLoadingParams(false)), ViewModelKt.getViewModelScope(climateViewModel));
                return Unit.INSTANCE;
            case 2:
                ClimateViewModel climateViewModel2 = this.f$0;
                ScreenState2 screenState2 = (ScreenState2) climateViewModel2.getState();
                // The flag comes from the same state passed as the first argument, and both reads
                // happen before setState replaces it.
                boolean z = ((ScreenState2) climateViewModel2.getState()).isSwitchChecked;
                climateViewModel2.setState(ModeScreens.withFlag(screenState2, climateViewModel2.resources, z));
                return Unit.INSTANCE;
            case 3:
                // Ids 3 and 4 differ in the resource read and in the boolean, which is true for id
                // 3 and false for every other id.
                return new ToggleClickEvent(((AndroidResources) this.f$0.resources).getString(2131886231), true);
            default:
                return new ToggleClickEvent(((AndroidResources) this.f$0.resources).getString(2131886232), false);
        }
    }
}
