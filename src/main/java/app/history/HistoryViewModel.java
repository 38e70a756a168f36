/*
 * Message detail view model. It starts with an empty MessageScreenState and at once runs
 * HistoryDetailsLoader to fill it from the SessionHeaderGetter. The getter is not kept as a field,
 * so only the loader holds it.
 */
package app.history;

import app.action3.ListenerInvoker;
import app.deeplink3.LinkClearer;
import app.messages.SessionHeaderGetter;
import app.net.request.UrlRequestInvoker;
import app.state5.BaseViewModel;

public final class HistoryViewModel extends BaseViewModel {
    public final ListenerInvoker repository;
    public final UrlRequestInvoker notifier;
    public final LinkClearer analytics;

    public HistoryViewModel(SessionHeaderGetter sessionHeaderGetter, ListenerInvoker listenerInvoker, UrlRequestInvoker urlRequestInvoker, LinkClearer linkClearer) {
        super(new MessageScreenState(null));
        this.repository = listenerInvoker;
        this.notifier = urlRequestInvoker;
        this.analytics = linkClearer;
        // This runs last, after every field is assigned, so the action sees a fully built view
        // model.
        runAction(new HistoryDetailsLoader(this, sessionHeaderGetter, null));
    }
}
