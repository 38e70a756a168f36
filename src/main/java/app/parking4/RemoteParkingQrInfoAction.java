/*
 * When invoked, treats the captured model as a Navigator and navigates to the RemoteParkingQrInfo
 * action.
 */
package app.parking4;

import kotlin.Unit;

import app.action3.Producer;

import app.analytics3.ActionKind;

import app.flags3.Navigator;

public final class RemoteParkingQrInfoAction implements Producer {
    public final /* synthetic */ RemoteParkingModel $model;

    public /* synthetic */ RemoteParkingQrInfoAction(RemoteParkingModel model) {
        this.$model = model;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        Navigator navigator = (Navigator) this.$model;
        // A null model throws NullPointerException here, before navigate runs. The cast above
        // throws ClassCastException if the model is not a Navigator.
        navigator.getClass();
        navigator.navigate(ActionKind.RemoteParkingQrInfo);
        return Unit.INSTANCE;
    }
}
