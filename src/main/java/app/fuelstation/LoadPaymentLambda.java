/*
 * Runs the startup work of PaymentViewModel2, which launches it from its constructor. It launches
 * a screen-state observer, publishes a start command to the telemetry command flow, and copies the
 * pump and fuel names from the start parameters into the timer state. It then launches a
 * fuel-state collector. Both launches use the view model's scope, so both coroutines end when the
 * view model is cleared. The body never suspends, so invokeSuspend finishes in one pass and
 * returns Unit.
 */
package app.fuelstation;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

import app.action3.FlowHelper;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.fuel.LocalStartSessionParameters;
import app.fuel.PayToFuelFuel;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.meldenor.flow.StartParametersGetter;
import app.result.Outcome;
import app.service2.StartCommand;
import app.telemetry.BankPayProcessTelemetry;

import kotlin.coroutines.Continuation;

public final class LoadPaymentLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaymentViewModel2 viewModel;
    public final StartParametersGetter startParametersGetter;

    public LoadPaymentLambda(PaymentViewModel2 paymentViewModel2, StartParametersGetter startParametersGetter, Continuation continuation) {
        super(2, continuation);
        this.viewModel = paymentViewModel2;
        this.startParametersGetter = startParametersGetter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance through create and runs it at once, passing Unit as the resume
        // value.
        return ((LoadPaymentLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadPaymentLambda(this.viewModel, this.startParametersGetter, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PayToFuelFuel payToFuelFuel;
        String fuelName;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the value passed in carries a failure, that failure is thrown here before any work
        // starts.
        Outcome.throwOnFailure(obj);
        PaymentViewModel2 paymentViewModel = this.viewModel;
        paymentViewModel.getClass();
        // The default start only schedules the observer, so it does not run inline before the
        // state update below.
        BuildersKt.launch(ViewModelKt.getViewModelScope(paymentViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScreenStateObserver(paymentViewModel, null));
        StartCommand startCommand = new StartCommand(paymentViewModel.resultClass);
        MutableStateFlow commandFlow = ((BankPayProcessTelemetry) paymentViewModel.analytics).command;
        commandFlow.getClass();
        // The command carries the view model's result class and replaces whatever command the
        // telemetry flow held before.
        commandFlow.setValue(startCommand);
        // The start parameters may be null. In that case both the pump name and the fuel name stay
        // null.
        LocalStartSessionParameters localStartSessionParameters = (LocalStartSessionParameters) FlowHelper.execute(this.startParametersGetter);
        TimerState timerState = (TimerState) paymentViewModel.getState();
        String pumpName = localStartSessionParameters != null ? localStartSessionParameters.getPumpName() : null;
        // A null fuel inside non-null parameters also leaves the fuel name null.
        if (localStartSessionParameters != null && (payToFuelFuel = localStartSessionParameters.fuel) != null) {
            fuelName = payToFuelFuel.getName();
        } else {
            fuelName = null;
        }
        // Only the pump and fuel names are passed as new values. The null and false arguments are
        // placeholders that go with the mask 25 (binary 11001).
        paymentViewModel.setState(TimerState.copy(timerState, null, pumpName, fuelName, false, 25));
        // The collector is launched after the names are stored, in the same scope as the observer.
        BuildersKt.launch(ViewModelKt.getViewModelScope(paymentViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FuelStateCollector(paymentViewModel, null));
        return Unit.INSTANCE;
    }
}
