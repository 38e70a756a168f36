/*
 * Two-argument suspend lambda that, given an editor of type b_2, derives a key from the stored
 * string and calls the editor's d with it; no value is passed.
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

public final class StoreSaveLambda extends SuspendLambda implements Function2 {
    public Object editor;
    public final String key;

    public StoreSaveLambda(String s, Continuation continuation0) {
        super(2, continuation0);
        this.key = s;
    }

    @Override
    public final Continuation create(Object object0, Continuation continuation0) {
        StoreSaveLambda storeSaveLambda0 = new StoreSaveLambda(this.key, continuation0);
        // The first argument becomes the editor that invokeSuspend reads; invoke always builds a
        // fresh instance through create.
        storeSaveLambda0.editor = object0;
        return storeSaveLambda0;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        return ((StoreSaveLambda)this.create(((b_2)object0), ((Continuation)object1))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object0);
        b_2 storeEditor0 = (b_2)this.editor;
        // The raw key goes through ParkingScreens.sha256Hex and then ScreenLayouts2.fromName, so
        // only the derived key ever reaches d.
        storeEditor0.d(ScreenLayouts2.fromName(ParkingScreens.sha256Hex(this.key)));
        return Unit.INSTANCE;
    }
}
