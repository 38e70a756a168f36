/*
 * Suspend handler that ignores its Unit input and returns SearchCollectorSteps.backups for the
 * held FlowBinding; the continuation is not forwarded, so the value from backups is returned as
 * is.
 */
package app.pins;

import kotlin.Unit;

import app.flow12.FlowBinding;

import app.di33.DispatchLambda;

import app.flow12.GetBackupCall;

import app.action3.SuspendHandler;

import kotlin.coroutines.Continuation;

public final class SearchCollector implements SuspendHandler {
    public final FlowBinding repository;

    public SearchCollector(FlowBinding flowBinding) {
        this.repository = flowBinding;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        Unit unit = (Unit) obj;
        FlowBinding flowBinding = this.repository;
        // Null check: a null repository throws here.
        flowBinding.getClass();
        return SearchCollectorSteps.backups(flowBinding);
    }
}
