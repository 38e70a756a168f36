/*
 * View model that starts in the loading state. From its constructor it launches LoadUrlAction in
 * its own viewModelScope to resolve and open an address, after which the state is no longer
 * loading.
 */
package app.viewmodel2;

import app.action3.ListenerInvoker;
import app.actions2.ValueSupplier;
import app.net.request.UrlRequestInvoker;
import app.state5.BaseViewModel;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.ViewModelKt;

public final class UrlLoader extends BaseViewModel<LoadState> {
    public final ValueSupplier urlSource;
    public final ListenerInvoker errorReporter;
    public final UrlRequestInvoker urlPlayer;

    public UrlLoader(ValueSupplier supplier, ListenerInvoker listenerInvoker, UrlRequestInvoker urlRequestInvoker) {
        super(new LoadState(true));
        this.urlSource = supplier;
        this.errorReporter = listenerInvoker;
        this.urlPlayer = urlRequestInvoker;
        // The fields are assigned before this launch because the coroutine reads urlSource and
        // urlPlayer.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadUrlAction(this, null));
    }
}
