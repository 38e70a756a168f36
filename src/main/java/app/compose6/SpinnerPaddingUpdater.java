/*
 * A coroutine body that reads the indicator of an IconLayoutState, maps it through
 * CollapsedStateSwitchMap and sets a padding state whose bottom value is a size from that layout
 * plus MapsSectionKt.extraPadding. updatePadding holds the shared write step.
 */
package app.compose6;

import kotlinx.coroutines.CoroutineScope;

import Bu.x_2;
import a0.a0_2;
import app.textfield.IconLayoutState;
import app.textfield.SwitchState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class SpinnerPaddingUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final IconLayoutState layoutState;

    public final MutableState padding;

    public SpinnerPaddingUpdater(IconLayoutState iconContainerSpec, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.layoutState = iconContainerSpec;
        this.padding = mutableState;
    }

    // Sets the bottom padding to the given offset plus the extra padding, unless it is already there
    public static final void updatePadding(float f, MutableState mutableState) {
        // Example: if extraPadding were 8 and the height 40, the target bottom value would be 48.
        float f3 = f + MapsSectionKt.extraPadding;
        if (!w1.e_2.a(f3, ((a0_2) mutableState.getValue()).a())) {
            // Only the bottom of the four values is f3; the other three are 0.
            mutableState.setValue(androidx.compose.foundation.layout.a_2.b(0.0F, 0.0F, 0.0F, f3, 7));
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SpinnerPaddingUpdater(this.layoutState, this.padding, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the other coroutine bodies here, invoke returns whatever invokeSuspend returns,
        // which is always Unit.
        return ((SpinnerPaddingUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        IconLayoutState iconContainerSpec = this.layoutState;
        SwitchState indicator = iconContainerSpec.getIndicator();
        int branch;
        // A null indicator maps to -1, so no padding change happens.
        if (indicator == null) {
            branch = -1;
        } else {
            branch = CollapsedStateSwitchMap.$SwitchMap$app$textfield$SwitchState[indicator.ordinal()];
        }
        Unit unit = Unit.INSTANCE;
        if (branch != -1) {
            MutableState mutableState = this.padding;
            // Branch 1 (ordinal 3) passes 0, so the bottom padding becomes extraPadding alone.
            if (branch != 1) {
                if (branch != 2) {
                    if (branch != 3 && branch != 4) {
                        // A branch of 0, left for ordinals the map did not fill, ends here with
                        // x_2 thrown.
                        throw new x_2();
                    }
                    // Branches 3 and 4 (ordinals 1 and 2) use the layout height; branch 2 (ordinal
                    // 0) uses the width.
                    updatePadding(iconContainerSpec.getHeight(), mutableState);
                } else {
                    updatePadding(iconContainerSpec.getWidth(), mutableState);
                }
            } else {
                updatePadding(0, mutableState);
            }
        }
        return unit;
    }
}
