/*
 * Packs one of several small callbacks into a single Function0, chosen by kind, and each callback
 * reads its target object and flag only when invoked. Results are Unit, a ToggleClickEvent, a
 * Float, or whatever a delegated static helper returns.
 */
package app.notifications.settings;

import analytics2.ToggleClickEvent;
import app.charging.ui2.ItemsViewModel;
import app.climate4.DashboardViewModel;
import app.climate4.GarageViewModel;
import app.climate4.ThermostatViewModel;
import app.polling.AndroidResources;
import app.state5.BaseViewModel;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import technology.veltenor.cat.genx.Channel;
import technology.veltenor.cat.genx.ClientCrossDelegate;
import technology.veltenor.cat.genx.ClientManagerCrossDelegate;
import technology.veltenor.cat.genx.VehicleImpl;
import androidx.compose.runtime.MutableState;
import app.battery.V0_2;

public final class ActionDispatcher implements Function0 {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public ActionDispatcher(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Stores the same three fields as the other constructor; only the parameter order differs.
     */
    public ActionDispatcher(boolean flag, Object target, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Each case casts target to the type that case expects, so a kind paired with the wrong
        // target throws ClassCastException.
        switch (kind) {
            // Reached for kinds above 10 and for negative kinds. Here target must be a
            // MutableState: flag true sets Collapsed and false sets Expanded.
            default:
                V0_2 sheetValue = flag ? V0_2.Collapsed : V0_2.Expanded;
                ((MutableState) target).setValue(sheetValue);
                return Unit.INSTANCE;
            // Calls the action only when flag is true; false returns Unit without calling it.
            case 10:
                boolean shouldInvoke = flag;
                Function0 action = (Function0) target;
                if (shouldInvoke) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 9:
                return VehicleImpl.D0(flag, (VehicleImpl) target);
            case 8:
                return ClientManagerCrossDelegate.g((ClientManagerCrossDelegate) target, flag);
            case 7:
                return ClientCrossDelegate.h((Channel) target, flag);
            case 6:
                DashboardViewModel dashboardViewModel = (DashboardViewModel) target;
                return new ToggleClickEvent(((AndroidResources) dashboardViewModel.analytics).getResourceEntryName2(2131886184), flag);
            case 5:
                GarageViewModel garageViewModel = (GarageViewModel) target;
                // flag chooses between two string resources for the label, and the event also
                // carries flag itself.
                int garageLabelRes = flag ? 2131886132 : 2131886133;
                return new ToggleClickEvent(((AndroidResources) garageViewModel.analytics).getResourceEntryName2(garageLabelRes), flag);
            case 4:
                ThermostatViewModel thermostatViewModel = (ThermostatViewModel) target;
                int thermostatLabelRes = flag ? 2131886132 : 2131886133;
                return new ToggleClickEvent(((AndroidResources) thermostatViewModel.stringResource).getResourceEntryName2(thermostatLabelRes), flag);
            // Stops the view model only when flag is false; true does nothing.
            case 3:
                boolean active = flag;
                BaseViewModel baseViewModel = (BaseViewModel) target;
                if (!active) {
                    baseViewModel.stop();
                }
                return Unit.INSTANCE;
            case 2:
                // flag true gives 1.0f whatever the state holds. False reads the state's current
                // number, so 0.25 gives 0.25f.
                return flag ? Float.valueOf(1.0f) : Float.valueOf(((Number) ((State) target).getValue()).floatValue());
            case 1:
                ItemsViewModel itemsViewModel = (ItemsViewModel) target;
                return new ToggleClickEvent(((AndroidResources) itemsViewModel.stringResource).getResourceEntryName2(2131889041), flag);
            case 0:
                return new ToggleClickEvent(((NotificationSettingCategory) target).getEventLabel(), flag);
        }
    }
}
