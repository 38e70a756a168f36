/*
 * Widget view model that starts from a WidgetState of empty strings, nulls and false, launches a
 * FormDefinitionCollector in its viewModelScope, and lets callers replace the shown state through
 * publish; the StatusProvider, GetUnitPreference and StringResource are kept as fields.
 */
package app.linking;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.lifecycle.ViewModelKt;

import app.genx.mapping.GetUnitPreference;
import app.payment.flow.StatusProvider;
import app.state5.BaseViewModel;

import app.resources.StringResource;

public final class LinkViewModel extends BaseViewModel {
    public final StatusProvider config;
    public final GetUnitPreference repository;
    public final StringResource settings;

    public LinkViewModel(StatusProvider config, GetUnitPreference repository, StringResource settings) {
        super(new WidgetState("", "", "", null, false, null, "", "", null, ""));
        this.config = config;
        this.repository = repository;
        this.settings = settings;
        // Launched after the fields are set because the collector receives this; the coroutine is
        // cancelled with the view model's scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FormDefinitionCollector(this, null));
    }

    /** Shows the widget state that WidgetStateBuilder built. */
    public final void publish(WidgetState state) {
        updateState(state);
    }
}
