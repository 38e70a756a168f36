/*
 * Coroutine body that gets an analytics event from its provider, validates it and logs it to
 * Firebase Analytics. The event's parameter pairs are turned into a Bundle before validation, so
 * the same bundle goes to the dispatch callback and to logEvent, or to the error report if
 * validation fails. Validation failures are caught and reported under "LOG_EVENT" and do not
 * propagate.
 */
package analytics;

import android.os.Bundle;

import app.vehicle4.DispatchLambda;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Pair;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Arrays;
import java.util.Collection;

import kotlin.coroutines.Continuation;

import reporting.ReportLambda;

import app.result.Outcome;

import androidx.core.os.BundleKt;

import app.ui9.StateUpdater;

public final class LogEventJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 eventProvider;

    public LogEventJob(kotlin.jvm.functions.Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.eventProvider = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each new instance keeps the same provider, so every launch invokes the provider again
        // and reads a fresh event.
        return new LogEventJob(this.eventProvider, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LogEventJob logEventJob = (LogEventJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension points, so it finishes here and invoke always returns Unit.
        logEventJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        Outcome.throwOnFailure(obj);
        Event event = (Event) this.eventProvider.invoke();
        // The parameter set is copied into an array so it can be spread into bundleOf's varargs.
        Pair[] params = (Pair[]) ((Collection) event.getParams()).toArray(new Pair[0]);
        Bundle bundle = BundleKt.bundleOf((Pair[]) Arrays.copyOf(params, params.length));
        try {
            EventValidator.validate(event);
            // Dispatch runs before logEvent. If validate throws, the event is neither dispatched
            // nor logged.
            StateUpdater.dispatch(event, new DispatchLambda(6, event, bundle));
            FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
            String name = event.getName();
            analytics.logEvent(name, bundle);
        } catch (ErrorCallbackTask e) {
            StateUpdater.reportError("LOG_EVENT", event, new ReportLambda(e, event, bundle, 10));
        }
        return Unit.INSTANCE;
    }
}
