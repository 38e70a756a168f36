/*
 * Once a WebView page finishes loading, runs a JavaScript load call built from the stored items.
 * The script's result goes to a ShareLinkCallback over the stored SafeContinuation.
 */
package app.map7;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import continuations.SafeContinuation;

import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class PageLoadClient extends WebViewClient {
    public final List items;
    public final Continuation continuation;

    public PageLoadClient(List items, SafeContinuation continuation) {
        super();
        this.items = items;
        this.continuation = continuation;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Each item passes through LatLngFormatter and the results are joined with ", " and no
        // limit. Two items shown as "1,2" and "3,4" give load([1,2, 3,4]).
        String script = String.format("load([%s])",
                Arrays.copyOf(new Object[]{kotlin.collections.CollectionsKt.joinToString((Iterable) this.items, ", ", "", "", -1, "...",
                        LatLngFormatter.INSTANCE)}, 1));
        // A null view skips evaluation, so the continuation is not passed on here.
        if (view != null) {
            view.evaluateJavascript(script, new ShareLinkCallback((SafeContinuation) this.continuation));
        }
    }
}
