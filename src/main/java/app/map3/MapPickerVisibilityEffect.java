/*
 * Runs as a coroutine body that keeps the picker's indicator and a Dp value in step with
 * ConnectorState.pickerVisible. create copies the three captured references into a fresh instance
 * tied to the given continuation. invoke builds that instance and runs invokeSuspend on it once.
 * invokeSuspend applies both updates without ever suspending, so each run finishes in a single
 * pass.
 */
package app.map3;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import app.climate5.ConnectorState;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import app.result.s_2;

import androidx.compose.runtime.MutableState;

import w1.Dp;

import app.textfield.IconLayoutState;
import app.textfield.SwitchState;

public final class MapPickerVisibilityEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IconLayoutState controller;
    public final ConnectorState pickerState;
    public final MutableState alphaState;

    public MapPickerVisibilityEffect(IconLayoutState iconLayoutState, ConnectorState connectorState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.controller = iconLayoutState;
        this.pickerState = connectorState;
        this.alphaState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ConnectorState connectorState = this.pickerState;
        MutableState mutableState = this.alphaState;
        return new MapPickerVisibilityEffect(this.controller, connectorState, mutableState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The coroutine scope is only cast for create and is not read by the body. invoke returns
        // Unit whatever invokeSuspend returns.
        MapPickerVisibilityEffect mapPickerVisibilityEffect = (MapPickerVisibilityEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        mapPickerVisibilityEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        s_2.d(obj);
        ConnectorState connectorState = this.pickerState;
        // A visible picker shows the indicator in its Default state; a hidden picker sets it to
        // Hidden.
        this.controller.setIndicator(connectorState.pickerVisible ? SwitchState.Default : SwitchState.Hidden);
        // Visible yields PoiPickerScreen.ItemSize and hidden yields 0. The value is wrapped in a
        // new Dp and written to alphaState on every run.
        float f = connectorState.pickerVisible ? PoiPickerScreen.ItemSize : 0;
        this.alphaState.setValue(new Dp(f));
        return Unit.INSTANCE;
    }
}
