/*
 * Coroutine body that reports mileage: given one UiEvent, it logs the mileage of a SuccessResult
 * through AnalyticsLogger and ignores every other event. DashboardFlowProvider chains it onto the
 * dashboard flow.
 */
package app.parking;

import app.flow3.SuccessResult;
import app.flow3.UiEvent;

import kotlin.Pair;
import kotlin.Unit;

import app.analytics.AnalyticsLogger;

import kotlin.collections.MapsKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.vehicle.warnings.SectionList;

import java.util.Set;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import app.result.Outcome;

public final class MileageLogLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MileageLogLambda mileageLogLambda = new MileageLogLambda(2, continuation);
        mileageLogLambda.value = value;
        return mileageLogLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MileageLogLambda mileageLogLambda = (MileageLogLambda) create((UiEvent) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        mileageLogLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(result);
        UiEvent uiEvent = (UiEvent) this.value;
        // The success value must be a SectionList, or the cast throws. For example, mileage 12345
        // is logged as a single-entry map from mileage to "12345".
        if (uiEvent instanceof SuccessResult) {
            Set tags = AnalyticsLogger.tags;
            String s = String.valueOf(((SectionList) ((SuccessResult) uiEvent).value).mileage);
            AnalyticsLogger.log(MapsKt.mapOf(new Pair("mileage", s)));
        }
        return Unit.INSTANCE;
    }

    public MileageLogLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
