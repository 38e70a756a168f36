package app.parking.ui;

import parking.api.EventBus;
import app.net.request.UrlRequestInvoker;
import app.state5.BaseViewModel;

/**
 * Holds the onboarding screen's event bus and URL request invoker, and starts from the shared
 * Screen.onboarding marker as its state.
 */
public final class OnboardingViewModel extends BaseViewModel {
    public final EventBus events;
    public final UrlRequestInvoker tracker;

    public OnboardingViewModel(EventBus events, UrlRequestInvoker tracker) {
        super(Screen.onboarding);
        this.events = events;
        this.tracker = tracker;
    }
}
