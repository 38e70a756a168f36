/*
 * Keeps the state of a suspended SettingsCollector.handleSubscriptions call. On resume it stores
 * the result, sets the sign bit of label and re-enters that method with itself. The collector,
 * counter and Capabilities fields are public slots this class never writes itself.
 */
package app.main.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.vehicle.delivery.Capabilities;

import kotlin.coroutines.Continuation;

public final class BatchContinuation extends ContinuationImpl {

    public final SettingsCollector owner;

    public SettingsCollector collector;
    public int batch;
    public int count;
    public Capabilities state;
    public int step;
    public int total;
    public Object result;
    public int label;

    public BatchContinuation(SettingsCollector settingsCollector, Continuation continuation) {
        super(continuation);
        this.owner = settingsCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.handleSubscriptions(null, this);
    }
}
