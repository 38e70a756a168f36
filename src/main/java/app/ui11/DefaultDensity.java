/*
 * Provides a shared singleton KeyStatus whose font scale is fixed at 1.0. It acts as a
 * single-element coroutine context, with lookup, removal and combination handed to VehicleStatusKt
 * helpers.
 */
package app.ui11;

import filters.KeyStatus;

import app.ui9.VehicleStatusKt;

import coroutinecontext.CoroutineContextElement;
import coroutinecontext.ContextKey;
import coroutinecontext.CoroutineContextHandle;

import kotlin.jvm.functions.Function2;

public final class DefaultDensity implements KeyStatus {
    public static final DefaultDensity instance = new DefaultDensity();

    /**
     * Folding visits only this element: the accumulator and this instance go to function2 once.
     */
    @Override
    public final Object fold(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }

    @Override
    public final float getFontScale() {
        return 1.0f;
    }

    @Override
    public final CoroutineContextElement get(ContextKey contextKey) {
        return VehicleStatusKt.findElement(this, contextKey);
    }

    @Override
    public final CoroutineContextHandle minusKey(ContextKey contextKey) {
        return VehicleStatusKt.minusElement(this, contextKey);
    }

    @Override
    public final CoroutineContextHandle plus(CoroutineContextHandle coroutineContextHandle) {
        return VehicleStatusKt.plusContext(this, coroutineContextHandle);
    }
}
