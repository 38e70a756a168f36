/*
 * View model holding a ConnectorState. At construction it starts five loaders through runAction
 * and launches the flow from PoiDetailFlowFactory in the view model scope. Four of its ten
 * dependencies are only handed to these loaders and are not kept in fields.
 */
package app.climate5;

import androidx.lifecycle.ViewModelKt;

import app.action3.UserSettingsRepository;
import app.action5.ActionExecutor;
import app.flow8.PoiDetailCollector;
import app.flow8.PoiDetailFlowFactory;
import app.map.CarStatusRepository;
import app.places.ChargingFlowAction;
import app.places.FilterAction;
import app.places.PlaceSearchUseCase;
import app.data2.PreferencesRepository;
import app.state5.BaseViewModel;

import map.poi.CombineFlowAction;

public final class ClimateViewModel extends BaseViewModel {
    public final PlaceSearchUseCase airConditioning;
    public final PreferencesRepository analytics;
    public final CombineFlowAction chargingState;
    public final ActionExecutor errorHandler;
    public final CarStatusRepository settingsRepository;
    public final UserSettingsRepository userPreferences;

    public ClimateViewModel(PoiDetailCollector poiDetailCollector, ChargingFlowAction chargingFlowAction, FilterAction filterAction, PoiDetailFlowFactory poiDetailFlowFactory, PlaceSearchUseCase placeSearchUseCase, CombineFlowAction combineFlowAction, CarStatusRepository carStatusRepository, UserSettingsRepository userSettingsRepository, ActionExecutor actionExecutor, PreferencesRepository preferencesRepository) {
        // The start state is an empty query, with all flags false and both nullable fields null.
        super(new ConnectorState("", false, null, false, null, false));
        this.airConditioning = placeSearchUseCase;
        this.chargingState = combineFlowAction;
        this.settingsRepository = carStatusRepository;
        this.userPreferences = userSettingsRepository;
        this.errorHandler = actionExecutor;
        this.analytics = preferencesRepository;
        // The fields are assigned before this point, so the loaders that receive this see them
        // set. The loaders start in the order written.
        runAction(new DetailsLoader(poiDetailCollector, null));
        runAction(new ChargingStateLoader(chargingFlowAction, this, null));
        runAction(new FilterLoader(filterAction, this, null));
        runAction(new SettingsLoader(this, null));
        runAction(new ErrorLoader(this, null));
        // The flow is cast to Flow and collected in viewModelScope, so it stops when the view
        // model is cleared; the returned Job is not kept.
        kotlinx.coroutines.flow.FlowKt.launchIn((kotlinx.coroutines.flow.Flow) poiDetailFlowFactory.invoke(), ViewModelKt.getViewModelScope(this));
    }
}
