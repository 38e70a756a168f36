/*
 * Holds the consent screen's event bus, URL request invoker and ResultAction, and starts from the
 * shared Screen.consent marker as its state.
 */
package app.parking.ui;

import parking.api.EventBus;
import app.enrollment.ResultAction;
import app.net.request.UrlRequestInvoker;
import app.state5.BaseViewModel;

public final class ConsentViewModel extends BaseViewModel {
    public final EventBus events;
    public final UrlRequestInvoker tracker;
    public final ResultAction consentRepository;

    public ConsentViewModel(EventBus events, UrlRequestInvoker tracker, ResultAction consentRepository) {
        super(Screen.consent);
        this.events = events;
        this.tracker = tracker;
        this.consentRepository = consentRepository;
    }
}
