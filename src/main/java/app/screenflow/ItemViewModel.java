package app.screenflow;

import Bu.G_2;

import androidx.lifecycle.d0_2;

import app.items.Commission;

import app.state5.BaseViewModel;

import app.zensania.ZensaniaFlowNavigator;

/**
 * View model that requests items for a commission through the zensania navigator.
 */
public final class ItemViewModel extends BaseViewModel {
    public final ZensaniaFlowNavigator repository;

    public ItemViewModel(ZensaniaFlowNavigator zensaniaFlowNavigator) {
        super(NoOpFactory.INSTANCE);
        this.repository = zensaniaFlowNavigator;
    }

    public final void requestItems(Commission user) {
        // Launches in the view model scope, so the request is cancelled when the view model is
        // cleared.
        G_2.D(d0_2.l(this), null, null, new ActionSubscriber(this, user, null), 3);
    }
}
