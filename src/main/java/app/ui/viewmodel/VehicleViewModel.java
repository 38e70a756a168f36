package app.ui.viewmodel;

import Bu.G_2;

import app.action3.ListenerInvoker;
import app.certificate.update.AnalyticsTracker;
import app.net.request.UrlRequestInvoker;
import app.state5.BaseViewModel;

import androidx.lifecycle.d0_2;

public final class VehicleViewModel extends BaseViewModel {
    public final ListenerInvoker settings;
    public final UrlRequestInvoker client;
    public final AnalyticsTracker clock;

    public VehicleViewModel(ListenerInvoker settings, UrlRequestInvoker client, AnalyticsTracker clock) {
        // Starts with a status built from null, before any data is loaded.
        super(new CarStatus(null));
        this.settings = settings;
        this.client = client;
        this.clock = clock;
        // The load is launched in the view model's own scope, so it is cancelled together with the
        // view model.
        G_2.D(d0_2.l(this), null, null, new BraveLinState(this, null), 3);
    }
}
