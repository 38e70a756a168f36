/*
 * Suspension frame for ScreenViewModel.resolveScreen: invokeSuspend stores the resumed value in
 * state, ORs Integer.MIN_VALUE into label and calls resolveScreen with the owning view model, a
 * null argument and itself. Here state carries the resumed value and label the resume bits, while
 * item, cache and result stay on this object across the suspension.
 */
package app.screenflow;

import app.zensania.StartChargingParams;

import app.vehicle.delivery.Capabilities;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemSaveContinuation extends ContinuationImpl {
    public Object state;
    public int label;
    public StartChargingParams item;
    public Capabilities cache;
    public ScreenViewModel result;
    public final ScreenViewModel screenViewModel;

    public ItemSaveContinuation(ScreenViewModel screenViewModel, Continuation continuation) {
        super(continuation);
        this.screenViewModel = screenViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        this.label |= Integer.MIN_VALUE;
        return ScreenViewModel.resolveScreen(this.screenViewModel, null, this);
    }
}
