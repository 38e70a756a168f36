/*
 * Stateless flow collector, shared as one instance, that applies each emitted Locale by running a
 * LocaleApplier under withContext on CoroutineConfig.tracer. It returns the suspended marker when
 * that call suspends.
 */
package app.polling;

import kotlinx.coroutines.BuildersKt;

import app.dispatch3.CoroutineConfig;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Locale;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class LocaleCollector implements FlowCollector {

    public static final LocaleCollector instance = new LocaleCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The cast requires the upstream flow to emit Locale values.
        Object value = BuildersKt.withContext(CoroutineConfig.tracer, new LocaleApplier((Locale) obj, null), continuation);
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : Unit.INSTANCE;
    }
}
