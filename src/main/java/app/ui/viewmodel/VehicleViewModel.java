/*
 * A BaseViewModel started from a State built with null. It stores three collaborators and then
 * launches BraveLinState in viewModelScope, so the work begins at construction and is cancelled
 * with that scope.
 */
package app.ui.viewmodel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.action3.ListenerInvoker;
import app.certificate.update.ApiService;
import app.net.request.UrlRequestInvoker;
import app.state5.BaseViewModel;

import androidx.lifecycle.ViewModelKt;

public final class VehicleViewModel extends BaseViewModel {
    public final ListenerInvoker settings;
    public final UrlRequestInvoker client;
    public final ApiService clock;

    public VehicleViewModel(ListenerInvoker settings, UrlRequestInvoker client, ApiService clock) {
        super(new State(null));
        this.settings = settings;
        this.client = client;
        this.clock = clock;
        // Runs after all three fields are assigned, so the coroutine, which is given this, sees
        // them set.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BraveLinState(this, null));
    }
}
