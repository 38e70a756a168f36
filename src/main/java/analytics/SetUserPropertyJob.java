/*
 * Coroutine body that gets a user property from its provider, passes it to QuabeNex.validate, and
 * sets it on Firebase Analytics. If validation succeeds, it first dispatches the property and then
 * calls setUserProperty with the property's name and value. A UserPropertyException skips both of
 * these steps and is reported under "SET_USER_PROPERTY". The body never suspends, so invoke runs
 * it to completion and returns Unit.
 */
package analytics;

import app.vehicle4.DispatchLambda;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import app.result.Outcome;


import app.ui9.StateUpdater;

public final class SetUserPropertyJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 userPropertyProvider;

    public SetUserPropertyJob(kotlin.jvm.functions.Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.userPropertyProvider = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetUserPropertyJob(this.userPropertyProvider, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetUserPropertyJob setUserPropertyJob = (SetUserPropertyJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setUserPropertyJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        // The provider is invoked once per run, and the same property object is used for
        // validation, dispatch, logging and the error report.
        UserProperty userProperty = (UserProperty) this.userPropertyProvider.invoke();
        try {
            QuabeNex.validate(userProperty);
            // Unlike event logging, no bundle exists here, so null is passed as the third
            // argument.
            StateUpdater.dispatch(userProperty, new DispatchLambda(21, userProperty, null));
            FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
            String name = userProperty.getName();
            String value = userProperty.getValue();
            analytics.setUserProperty(name, value);
        } catch (UserPropertyException e) {
            StateUpdater.reportError("SET_USER_PROPERTY", userProperty, new DispatchLambda(7, e, userProperty));
        }
        return Unit.INSTANCE;
    }
}
