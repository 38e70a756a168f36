/*
 * Keeps a GaugeState whose ProgressGauge shows a temperature label and a slider position. The
 * constructor starts with no error and an empty gauge, then launches StateRefreshJob in the view
 * model scope with the initializer, which it does not store. formatTemperature turns a
 * ClimateStatus into a new gauge, reusing the current gauge's minimum progress and tick count.
 * ResultStateCollector writes errors into the same state.
 */
package app.charging.ui2;

import app.action3.ListenerInvoker;
import androidx.lifecycle.ViewModelKt;
import app.departures.DepartureInitializer;
import app.screens2.EnvironmentUtils;
import kotlinx.coroutines.BuildersKt;
import app.measure.ClimateStatus;
import app.polling.AndroidResources;
import app.resources.StringResource;
import app.genx.mapping.GetTemperatureDefault;
import app.actions3.ClimateStateUseCase;
import app.state5.BaseViewModel;

public final class TemperatureLabelViewModel extends BaseViewModel<GaugeState> {
    /**
     * Mutable and starts null; nothing in this class writes it.
     */
    public ClimateStatus lastTemperature;
    public final GetTemperatureDefault forecastRepository;
    public final ListenerInvoker settings;
    public final StringResource resourceProvider;
    public final ClimateStateUseCase climateStateUseCase;

    public TemperatureLabelViewModel(DepartureInitializer departureInitializer, GetTemperatureDefault getTemperatureDefault, ListenerInvoker listenerInvoker, StringResource stringResource, ClimateStateUseCase climateStateUseCase) {
        // The initial gauge has an empty label and position 0.0, with 1.5 as minimum progress and
        // 16 as tick count. formatTemperature copies the last two onward until something replaces
        // the gauge.
        super(new GaugeState(null, new ProgressGauge("", 0.0f, 1.5f, 16)));
        this.forecastRepository = getTemperatureDefault;
        this.settings = listenerInvoker;
        this.resourceProvider = stringResource;
        this.climateStateUseCase = climateStateUseCase;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StateRefreshJob(departureInitializer, this, null));
    }

    public final ProgressGauge formatTemperature(ClimateStatus m) {
        ProgressGauge gauge = getState().getGauge();
        double d = m.temperature;
        double baseSize = EnvironmentUtils.getBaseSize(m);
        StringResource stringResource = this.resourceProvider;
        // The label is chosen in order: one fixed string when the temperature equals
        // EnvironmentUtils.getBaseSize, another when it equals getSpanSize, and otherwise the
        // formatted value. The comparisons use exact double equality.
        String label = d == baseSize ? ((AndroidResources) stringResource).getString(2131886218, new Object[0]) : d == EnvironmentUtils.getSpanSize(m) ? ((AndroidResources) stringResource).getString(2131886217, new Object[0]) : EnvironmentUtils.formatLabel(m, stringResource);
        // Only the label and position are new; the minimum progress and tick count come from the
        // gauge read above.
        float position = EnvironmentUtils.toPosition(m);
        float f = gauge.getMinProgress();
        int i = gauge.getTickCount();
        gauge.getClass();
        return new ProgressGauge(label, position, f, i);
    }
}
