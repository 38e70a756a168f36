/*
 * View model holding a SpinUiState and sync, settings, token and tracking collaborators.
 * loadInitialData first publishes a state carrying a resource string, then starts the work in a
 * coroutine tied to the view model scope, so it is cancelled when the view model is cleared.
 * Static constants give a starting index of zero and a one-second duration.
 */
package app.biometric;

import androidx.lifecycle.ViewModelKt;
import app.biometric.spin.RawValueSupplier;
import app.biometric.spin.RefreshTokenSetter;
import app.biometric.spin.SyncUseCase;
import app.biometric.spin.TokenCollector;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Job;
import app.dispatch9.InputForwarder;
import app.polling.AndroidResources;
import app.resources.StringResource;
import app.screens2.DurationUtils;
import app.state5.BaseViewModel;
import kotlin.time.DurationUnit;

public final class SpinPinsLoadViewModel extends BaseViewModel<SpinUiState> {
    public final StringResource strings;
    public final InputForwarder resources;
    public final SyncUseCase loader;
    public final RawValueSupplier settings;
    public final RefreshTokenSetter repository;
    public final TokenCollector tracker;

    public static final int initialIndex;
    public static final long oneSecond;
    public Job job;

    public SpinPinsLoadViewModel(StringResource strings,
                                 InputForwarder resources,
                                 SyncUseCase loader,
                                 RawValueSupplier settings,
                                 RefreshTokenSetter repository,
                                 TokenCollector tracker) {
        super(new SpinUiState(null, 1023));
        this.strings = strings;
        this.resources = resources;
        this.loader = loader;
        this.settings = settings;
        this.repository = repository;
        this.tracker = tracker;
    }

    public final void loadInitialData() {
        Object[] args = new Object[0];
        String string_ = ((AndroidResources) strings).getString(2131889681, args);

        // The state is published before the launch, so the resource string is in place before any
        // state the coroutine writes.
        updateState(new SpinUiState(string_, 511));
        // The coroutine runs SpinLoadCoroutine.block(this) with the scope's own context and
        // default start.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, SpinLoadCoroutine.block(this));
    }

    static {
        initialIndex = 0;
        // oneSecond holds the Duration as its raw long value, computed once when the class loads.
        oneSecond = DurationUtils.toDuration(1L, DurationUnit.SECONDS);
    }
}
