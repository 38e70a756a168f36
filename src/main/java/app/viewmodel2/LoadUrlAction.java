/*
 * The coroutine body that UrlLoader launches from its constructor. It resolves an address from the
 * owner's urlSource. A non-null address is parsed into a URL and handed to the DeeplinkHandler
 * behind urlPlayer. When the body completes, the state becomes LoadState(false) whether or not an
 * address was found. invoke builds a fresh instance through create and runs the body synchronously
 * with Unit.
 */
package app.viewmodel2;

import app.action3.FlowHelper;
import app.deeplink2.DeeplinkHandler;
import app.net.request.UrlRequestInvoker;
import app.result.Outcome;

import java.net.URL;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadUrlAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UrlLoader owner;

    public LoadUrlAction(UrlLoader viewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = viewModel;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        return new LoadUrlAction(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        LoadUrlAction load = (LoadUrlAction) create((CoroutineScope) receiver, (Continuation) continuation);
        Unit instance = Unit.INSTANCE;
        load.invokeSuspend(instance);
        return instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            Outcome.throwOnFailure(result);
            UrlLoader viewModel = this.owner;
            // A null address skips opening but still clears the loading flag.
            String address = (String) FlowHelper.resolve(viewModel.urlSource);
            if (address != null) {
                // 0x1e is binary 11110, so masking with 2 and with 4 both give nonzero results,
                // and both flags are true.
                boolean firstFlag = (0x1e & 2) != 0;
                boolean secondFlag = (0x1e & 4) != 0;
                UrlRequestInvoker urlPlayer = viewModel.urlPlayer;
                // new URL throws the checked MalformedURLException for a bad address; it escapes
                // through the catch and rethrow, and setState is not reached.
                URL url = new URL(address);
                ((DeeplinkHandler) urlPlayer.owner).openUrl(url, firstFlag, secondFlag, false, false);
                ((LoadState) viewModel.getState()).getClass();
                // The getClass call above only forces a NullPointerException if the state is null;
                // the new state does not depend on the old one.
                viewModel.setState(new LoadState(false));
            } else {
                LoadState loadingState = (LoadState) viewModel.getState();
                loadingState.getClass();
                viewModel.setState(new LoadState(false));
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Every throwable, checked ones included, propagates unchanged.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as a malformed URL) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
