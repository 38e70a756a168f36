/*
 * Suspend lambda taking a scope and a continuation that recreates the captured activity unless it
 * has already been destroyed. invoke builds a fresh instance through create and runs its body
 * directly, ignoring the body's value and returning Unit. The body never suspends.
 */
package app.polling;

import kotlinx.coroutines.CoroutineScope;

import android.app.Activity;

import app.result.Outcome;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityRecreator extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Held strongly for the lambda's lifetime, so a pending run keeps the activity reachable until
     * it finishes.
     */
    public final AppCompatActivity activity;

    public ActivityRecreator(AppCompatActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActivityRecreator(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        ActivityRecreator recreator = (ActivityRecreator) create((CoroutineScope) obj, (Continuation) obj2);
        recreator.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        Activity activity = this.activity;
        // The activity may already be finished by the time this runs, so recreate is called only
        // on one that is not destroyed. A live activity is torn down and rebuilt.
        if (!activity.isDestroyed()) {
            activity.recreate();
        }
        return Unit.INSTANCE;
    }
}
