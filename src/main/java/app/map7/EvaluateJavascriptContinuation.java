/*
 * Holds the suspended state of EffectCollector2.loadRouteMap. It has result and stateLabel, plus
 * webView and javascriptCall fields that this class never writes itself. On resumption it calls
 * loadRouteMap again with this object.
 */
package app.map7;

import android.webkit.WebView;
import app.climate4.EffectCollector2;
import app.events5.EventChannels;
import kotlin.coroutines.Continuation;

public final class EvaluateJavascriptContinuation extends coroutines.ContinuationBase {
    public WebView webView;
    public EventChannels javascriptCall;
    public Object result;
    public int stateLabel;
    public final EffectCollector2 collector;

    public EvaluateJavascriptContinuation(EffectCollector2 collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the suspended call as being resumed.
        this.stateLabel |= Integer.MIN_VALUE;
        // The first argument is null on this path, so on resumption the call gets its inputs only
        // through this continuation.
        return this.collector.loadRouteMap(null, this);
    }
}
