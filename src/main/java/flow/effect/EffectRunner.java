/*
 * Coroutine body that, when authentication is required or enabled, first runs the function
 * currently held in a Compose state and then the completion callback. create copies the three
 * captured values into a fresh instance for each launch. invoke builds that instance and runs its
 * body right away.
 */
package flow.effect;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import privorio.authmode.AuthModeConfig;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.result.Outcome;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class EffectRunner extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function0 onComplete;

    public final State config;

    public final AuthModeConfig valueState;

    public EffectRunner(
            final AuthModeConfig authModeConfig,
            final Function0 onComplete,
            final MutableState config,
            Continuation continuation
    ) {
        super(2, continuation);
        this.valueState = authModeConfig;
        this.onComplete = onComplete;
        this.config = config;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        AuthModeConfig authModeConfig = this.valueState;
        Function0 onComplete = this.onComplete;
        return (EffectRunner) new EffectRunner(authModeConfig, onComplete, (MutableState) this.config, continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        ((EffectRunner) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumption value is checked by Outcome.throwOnFailure first, so the callbacks run
        // only if that call returns normally.
        Outcome.throwOnFailure(obj);
        // Either flag suffices; with both false the body returns Unit without calling anything.
        // The state's value is read at this moment, so the function stored in config at that time
        // is invoked, before onComplete.
        if (this.valueState.requiresAuth || this.valueState.authEnabled) {
            ((Function0) this.config.getValue()).invoke();
            this.onComplete.invoke();
        }
        return Unit.INSTANCE;
    }
}
