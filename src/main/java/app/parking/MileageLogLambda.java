package app.parking;

import app.flow3.SuccessResult;
import app.flow3.UiEvent;

import app.base.Pair;
import kotlin.Unit;

import app.analytics.AnalyticsLogger;

import app.collections.Sets;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.vehicle.warnings.SectionList;

import java.util.Set;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import app.result.Outcome;

public final class MileageLogLambda extends app.lambda.SuspendLambda implements Function2 {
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
        if (uiEvent instanceof SuccessResult) {
            Set tags = AnalyticsLogger.tags;
            String s = String.valueOf(((SectionList) ((SuccessResult) uiEvent).value).mileage);
            AnalyticsLogger.log(Sets.mapOf(new Pair("mileage", s)));
        }
        return Unit.INSTANCE;
    }

    public MileageLogLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
