/*
 * A BaseViewModel built with the shared EmptyRoute.INSTANCE that keeps the DataServicesAction it
 * is given in a final field.
 */
package app.ui.viewmodel;

import app.state5.BaseViewModel;

import app.subscriptions.flow.DataServicesAction;

public final class ContentViewModel extends BaseViewModel {
    public final DataServicesAction state3;

    public ContentViewModel(DataServicesAction state3) {
        super(EmptyRoute.INSTANCE);
        this.state3 = state3;
    }
}
