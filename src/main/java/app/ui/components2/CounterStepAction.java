/*
 * Click handler that moves the count in ViewStateHolder.countState by one step, bounded by
 * holder.key above and by 1 below. A classId of 0 increments and any other value decrements, so a
 * count that starts in 1..key stays in that range.
 */
package app.ui.components2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.compose3.ViewStateHolder;
import androidx.compose.runtime.MutableState;

public final class CounterStepAction implements Function0 {
    public final int classId;
    public final ViewStateHolder $state;

    public CounterStepAction(ViewStateHolder $state, int classId) {
        this.classId = classId;
        this.$state = $state;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                {
                    ViewStateHolder holder = this.$state;
                    MutableState state = holder.countState;
                    // Step up while below the maximum
                    if (((Number) state.getValue()).intValue() < holder.key) {
                        state.setValue(((Number) state.getValue()).intValue() + 1);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ViewStateHolder holder = this.$state;
                    int current = ((Number) holder.countState.getValue()).intValue();
                    // Step down while above one
                    if (current > 1) {
                        holder.countState.setValue(Integer.valueOf(current - 1));
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
