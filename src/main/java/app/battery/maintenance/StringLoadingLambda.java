/*
 * Coroutine body launched when the battery maintenance card is tapped. It reads two texts and the
 * OK label from the view model's string resources and stores them in its state as a Dialog. create
 * and invoke follow the SuspendLambda contract, and invokeSuspend does the whole job in one pass
 * without suspending.
 */
package app.battery.maintenance;

import kotlinx.coroutines.CoroutineScope;

import app.resources.StringResource;

import kotlin.Unit;

import app.polling.AndroidResources;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import app.R;

public final class StringLoadingLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StringsViewModel viewModel;
    public StringLoadingLambda(StringsViewModel stringsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = stringsViewModel;
    }
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StringLoadingLambda(this.viewModel, continuation);
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        StringLoadingLambda stringLoadingLambda = (StringLoadingLambda) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        // invoke runs the body directly and returns Unit rather than the body's result, which
        // holds because invokeSuspend returns Unit and never COROUTINE_SUSPENDED.
        stringLoadingLambda.invokeSuspend(unit);
        return unit;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown here, before any state is read.
        ResultKt.throwOnFailure(obj);
        StringsViewModel stringsViewModel = this.viewModel;
        // The state is read once, before the texts are loaded, and the new state is built from
        // this snapshot.
        State state = (State) stringsViewModel.getState();
        Object[] args = new Object[0];
        StringResource stringResource = stringsViewModel.resources;
        // Each getString call gets an empty argument array, so the texts are used without format
        // arguments.
        String string = ((AndroidResources) stringResource).getString(2131888870, args);
        Object[] args2 = new Object[0];
        String string2 = ((AndroidResources) stringResource).getString(2131888878, args2);
        Object[] args3 = new Object[0];
        // setState publishes the copy carrying the new Dialog, which makes the dialog show.
        stringsViewModel.setState(State.copy(state, new Dialog(string, string2, ((AndroidResources) stringResource).getString(R.string.button_ok, args3)), false, 2));
        return Unit.INSTANCE;
    }
}
