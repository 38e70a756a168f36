/*
 * View model that starts in the shared InitialPermissionState and holds a ListenerInvoker and a
 * UrlRequestInvoker. That state carries no data, so every instance begins in the same way.
 */
package app.permission3;

import app.action3.ListenerInvoker;
import app.net.request.UrlRequestInvoker;
import app.state5.BaseViewModel;

public final class PermissionViewModelWithOwner extends BaseViewModel<InitialPermissionState> {
    public final ListenerInvoker listenerInvoker;
    public final UrlRequestInvoker urlRequestInvoker;

    public PermissionViewModelWithOwner(ListenerInvoker listenerInvoker,
                                        UrlRequestInvoker urlRequestInvoker) {
        super(InitialPermissionState.INSTANCE);
        this.listenerInvoker = listenerInvoker;
        this.urlRequestInvoker = urlRequestInvoker;
    }
}
