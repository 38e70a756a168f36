/*
 * Two-argument suspend lambda that checks, for a given Preferences snapshot, whether the held
 * SharedPreferences is present while that snapshot is empty.
 */
package app.data2;

import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import androidx.datastore.preferences.core.Preferences;

public final class EmptyPrefsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final SharedPreferences preferences;

    public EmptyPrefsLambda(SharedPreferences sharedPreferences0, Continuation continuation0) {
        super(2, continuation0);
        this.preferences = sharedPreferences0;
    }

    @Override
    public final Continuation create(Object object0, Continuation continuation0) {
        EmptyPrefsLambda emptyPrefsLambda0 = new EmptyPrefsLambda(this.preferences, continuation0);
        // The first argument is kept so invokeSuspend can read it; invoke always goes through
        // create, so each call gets its own instance.
        emptyPrefsLambda0.editor = object0;
        return emptyPrefsLambda0;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        return ((EmptyPrefsLambda)this.create(((Preferences)object0), ((Continuation)object1))).invokeSuspend(Unit.INSTANCE);
    }

    // True when legacy preferences exist and the store holds no entries yet.
    @Override
    public final Object invokeSuspend(Object object0) {
        CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object0);
        // The null check short-circuits, so with no SharedPreferences the snapshot is never cast
        // or read; for example, non-null prefs with an empty map give true, and a map with one
        // entry gives false.
        return this.preferences != null && ((Preferences)this.editor).asMap().isEmpty();
    }
}
