/*
 * Two-argument suspend lambda that, given an editor of type b_2, derives a store key from the raw
 * key and passes it with the string value to the editor's f.
 */
package app.data2;

import kotlin.ResultKt;
import kotlin.Unit;

import app.ui9.ScreenLayouts2;

import app.ui10.ParkingScreens;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import u2.b_2;
import u2.f_2;

public final class StoreStringLambda extends SuspendLambda implements Function2 {
    public Object editor;
    public final String key;
    public final String value;

    public StoreStringLambda(String s, String s1, Continuation continuation0) {
        super(2, continuation0);
        this.key = s;
        this.value = s1;
    }

    @Override
    public final Continuation create(Object object0, Continuation continuation0) {
        StoreStringLambda storeStringLambda0 = new StoreStringLambda(this.key, this.value, continuation0);
        // The first argument becomes the editor that invokeSuspend reads; invoke always builds a
        // fresh instance through create, copying key and value.
        storeStringLambda0.editor = object0;
        return storeStringLambda0;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        return ((StoreStringLambda)this.create(((b_2)object0), ((Continuation)object1))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object0);
        b_2 storeEditor0 = (b_2)this.editor;
        // The raw key goes through ParkingScreens.sha256Hex and then ScreenLayouts2.fromName, so
        // only this derived key, never the raw one, reaches the editor.
        f_2 storeKey0 = ScreenLayouts2.fromName(ParkingScreens.sha256Hex(this.key));
        storeEditor0.f(storeKey0, this.value);
        return Unit.INSTANCE;
    }
}
