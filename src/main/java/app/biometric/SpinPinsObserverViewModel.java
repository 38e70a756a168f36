package app.biometric;

import app.di6.ConfigSource;
import app.state5.BaseViewModel;

/**
 * View model that, during construction, starts SpinStateCollector2 with itself, beginning from a
 * holder with no value.
 */
public final class SpinPinsObserverViewModel extends BaseViewModel<SpinStateHolder> {
    public final ConfigSource repository;

    public SpinPinsObserverViewModel(ConfigSource repository) {
        super(new SpinStateHolder(null));
        this.repository = repository;
        // repository is assigned before the collector starts, so the collector sees it set.
        runAction(new SpinStateCollector2(this, null));
    }
}
