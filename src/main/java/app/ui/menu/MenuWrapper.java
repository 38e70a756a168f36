/*
 * View model built on the shared EmptyHandler listener that keeps the UrlRequestInvoker it is
 * given as source.
 */
package app.ui.menu;

import app.state5.BaseViewModel;

import app.net.request.UrlRequestInvoker;

public final class MenuWrapper extends BaseViewModel {
    public final UrlRequestInvoker source;

    public MenuWrapper(UrlRequestInvoker urlRequestInvoker) {
        super(EmptyHandler.INSTANCE);
        this.source = urlRequestInvoker;
    }
}
