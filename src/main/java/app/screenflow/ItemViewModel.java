package app.screenflow;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.zensania.StartChargingParams;

import app.state5.BaseViewModel;

import app.zensania.ZensaniaFlowNavigator;

/**
 * View model that requests items for a commission through the zensania navigator.
 */
public final class ItemViewModel extends BaseViewModel {
    /**
     * The base view model receives the NoOpFactory listener. Each requestItems call launches a
     * separate coroutine in viewModelScope that runs an ActionSubscriber built from this model and
     * the given params; the call returns at once, and the coroutine is cancelled when the view
     * model is cleared.
     */
    public final ZensaniaFlowNavigator repository;

    public ItemViewModel(ZensaniaFlowNavigator zensaniaFlowNavigator) {
        super(NoOpFactory.INSTANCE);
        this.repository = zensaniaFlowNavigator;
    }

    public final void requestItems(StartChargingParams user) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionSubscriber(this, user, null));
    }
}
