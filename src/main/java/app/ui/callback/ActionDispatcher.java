/*
 * Contract for handing an action lambda to an EventSink through dispatch.
 */
package app.ui.callback;

import app.alerts.EventSink;
import kotlin.jvm.functions.Function0;

public interface ActionDispatcher {
    void dispatch(EventSink sink, Function0<kotlin.Unit> action);
}
