/*
 * A suspend action bound to a SettingsViewModel. It reads a URL string resource, parses it with
 * java.net.URL, and asks the DeeplinkHandler held by the view model's tracker to open it. invoke
 * builds a fresh instance through create and runs it immediately. The body contains no suspension
 * point.
 */
package app.dispatch5;

import app.deeplink2.DeeplinkHandler;
import app.net.request.UrlRequestInvoker;
import app.polling.AndroidResources;
import app.result.Outcome;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.net.URL;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class OpenLinkAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SettingsViewModel host;

    public OpenLinkAction(SettingsViewModel settingsViewModel, Continuation continuation) {
        super(2, continuation);
        this.host = settingsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenLinkAction(this.host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OpenLinkAction create = (OpenLinkAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend's return value is dropped, and Unit is always returned.
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resource string is not a valid URL, new URL throws MalformedURLException, and
        // rethrow passes that same exception on to the caller.
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            Outcome.throwOnFailure(obj);
            SettingsViewModel settingsViewModel = this.host;
            UrlRequestInvoker urlRequestInvoker = settingsViewModel.tracker;
            Object[] objArr = new Object[0];
            String string = ((AndroidResources) settingsViewModel.strings).getString(2131888710, objArr);
            URL url = new URL(string);
            ((DeeplinkHandler) urlRequestInvoker.handler).openUrl(url, true, true, false, false);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes a checked exception such as MalformedURLException on without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the original exception object be thrown as it is; the declared
        // RuntimeException return exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
