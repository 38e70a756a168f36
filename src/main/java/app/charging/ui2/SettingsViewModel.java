/*
 * Holds the charging settings screen state (ChargingScreenState) and the collaborators that
 * collectors and analytics providers read from it. The constructor starts from a state of nulls,
 * an empty string and false flags. It then runs DepartureCollector with the job provider, which it
 * does not keep. The getters expose the string resources under two names plus the dispatcher.
 * BooleanResourceProvider and StringResourceProvider read stringResources directly to name
 * analytics events. Each dismiss handler copies the state and changes a single slot.
 */
package app.charging.ui2;

import app.action3.ListenerInvoker;
import app.climate.ChargingLimitCollector;
import app.climate.EventCollector;
import app.climate.SettingsCollector;
import app.departures.DepartureJobProvider;
import app.departures.DepartureLoadUseCase;
import app.departures.PlannerEventDispatcher;
import app.resources.StringResource;
import departure.DepartureTimer;
import app.state5.BaseViewModel;

public final class SettingsViewModel extends BaseViewModel<ChargingScreenState> {
    /**
     * selectedLine and selectedStop are mutable and start null; nothing in this class assigns
     * them.
     */
    public DepartureTimer selectedLine;
    public DepartureTimer selectedStop;
    public final ListenerInvoker listenerInvoker;
    public final PlannerEventDispatcher eventDispatcher;
    public final ChargingLimitCollector chargingLimitCollector;
    public final SettingsCollector settingsCollector;
    public final EventCollector eventCollector;
    public final StringResource stringResources;
    public final DepartureLoadUseCase departureLoadUseCase;

    public SettingsViewModel(DepartureJobProvider departureJobProvider, ListenerInvoker listenerInvoker, PlannerEventDispatcher plannerEventDispatcher, ChargingLimitCollector chargingLimitCollector, SettingsCollector settingsCollector, EventCollector eventCollector, StringResource stringResource, DepartureLoadUseCase departureLoadUseCase) {
        super(new ChargingScreenState(null, "", false, false, false, false, null, null, null));
        this.listenerInvoker = listenerInvoker;
        this.eventDispatcher = plannerEventDispatcher;
        this.chargingLimitCollector = chargingLimitCollector;
        this.settingsCollector = settingsCollector;
        this.eventCollector = eventCollector;
        this.stringResources = stringResource;
        this.departureLoadUseCase = departureLoadUseCase;
        // Runs after every field is set, so the collector can use the getters below.
        runAction(new DepartureCollector(departureJobProvider, this, null));
    }

    /** The string resources, under the name its Kotlin collectors read. */
    public final StringResource getStringResource() {
        return stringResources;
    }

    /** The planner's event dispatcher, under the name its Kotlin steps read. */
    public final PlannerEventDispatcher getPlannerEventDispatcher() {
        return eventDispatcher;
    }

    /** The string resources, under the name the timer-settings step reads. */
    public final StringResource getAndroidResources() {
        // Returns the same object as getStringResource.
        return stringResources;
    }

    /** Back to the previous screen. */
    public final void onGoBack() {
        listenerInvoker.invoke();
    }

    /** Hides the error that the screen shows. */
    public final void onCloseError() {
        ChargingScreenState state = getState();
        // Only the error slot changes, to null.
        setState(state.copy(null, state.getTitle(), state.isAirConditioningEnabled(), state.isChargingEnabled(), state.isDiscardDialogVisible(), state.isSaveEnabled(), state.getChargeLimit(), state.getPreferredChargingTimes(), state.getTimerCard()));
    }

    /** Closes the discard dialog. */
    public final void onDiscardDialogDismiss() {
        ChargingScreenState state = getState();
        // Only the discard-dialog flag changes, to false. The error and every other slot stay as
        // they are.
        setState(state.copy(state.getError(), state.getTitle(), state.isAirConditioningEnabled(), state.isChargingEnabled(), false, state.isSaveEnabled(), state.getChargeLimit(), state.getPreferredChargingTimes(), state.getTimerCard()));
    }
}
