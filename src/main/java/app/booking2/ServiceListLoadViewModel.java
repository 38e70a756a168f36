/*
 * View model holding a single visibility flag that starts false. The constructor hands
 * ObserveStateCoroutine to runAction; nothing else in this class changes the state.
 */
package app.booking2;

import app.net.request.UrlRequestInvoker;
import app.state5.BaseViewModel;
import app.resources.StringResource;
import app.userprofile.ObserveValidityAction;

public final class ServiceListLoadViewModel extends BaseViewModel<VisibilityState> {
    public final ObserveValidityAction navigator;
    public final UrlRequestInvoker tracker;
    public final StringResource resources;

    public ServiceListLoadViewModel(StringResource stringResource, ObserveValidityAction observeValidityAction, UrlRequestInvoker urlRequestInvoker) {
        super(new VisibilityState(false));
        this.resources = stringResource;
        this.navigator = observeValidityAction;
        this.tracker = urlRequestInvoker;
        // Called after all fields are set, because the coroutine receives this instance.
        runAction(new ObserveStateCoroutine(this, null));
    }
}
