/*
 * Suspend lambda that, given a CoroutineScope, first passes the scope to StateUpdater with
 * ValueFactory(24), then launches five child coroutines on that scope, each built around the same
 * DataLoader, and returns Unit without waiting for them.
 */
package app.di35;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result.Outcome;
import app.ui.theme2.ValueFactory;
import app.ui9.StateUpdater;
import kotlin.coroutines.Continuation;

public final class StartJobsCoroutine extends SuspendLambda implements Function2 {

    /**
     * Set by create from the first invoke argument; invokeSuspend treats it as the scope to launch
     * into.
     */
    public Object scope;
    public final DataLoader owner;

    public StartJobsCoroutine(DataLoader dataLoader, Continuation continuation) {
        super(2, continuation);
        this.owner = dataLoader;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StartJobsCoroutine startJobsCoroutine = new StartJobsCoroutine(owner, continuation);
        startJobsCoroutine.scope = obj;
        return startJobsCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartJobsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure the lambda was resumed with is rethrown before anything is launched.
        Outcome.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Runs before any of the launches below.
        StateUpdater.update(coroutineScope, new ValueFactory(24));
        DataLoader dataLoader = this.owner;
        // Each launch returns at once; the five jobs are started in this order but not awaited.
        CoroutineLauncher.launch(coroutineScope, null, null, new MessagesDependencies(dataLoader, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, null, new CustomDriveAvailability(dataLoader, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, null, new CommissionWithSpecs(dataLoader, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, null, new Commission(dataLoader, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, null, new CommissionSpec(dataLoader, null), 3);
        return Unit.INSTANCE;
    }
}
