/*
 * Coroutine body that reads an angle from a float state, converts it to a whole percent and stores
 * in an int state the entry of DragMath.StepPercents nearest to that percent. It has no suspension
 * points, so it runs to completion as soon as invoke starts it.
 */
package app.battery;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;
import kotlinx.coroutines.CoroutineScope;

public final class NearestStepCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableFloatState $stateHolder;
    public final MutableIntState $stepSetter;

    public NearestStepCoroutine(MutableFloatState stateHolder, MutableIntState stepSetter, Continuation continuation) {
        super(2, continuation);
        this.$stateHolder = stateHolder;
        this.$stepSetter = stepSetter;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new NearestStepCoroutine(this.$stateHolder, this.$stepSetter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create builds a fresh instance bound to the new continuation, so each launch runs on its
        // own copy, while the two captured states are shared by all copies.
        NearestStepCoroutine coroutine = (NearestStepCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends, so its result is not needed and Unit is returned directly.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        IntProgression percentRange = DragMath.PercentRange;
        // The dial angle (0..360 degrees) as a percentage, snapped to the nearest step.
        int percent = (int) (this.$stateHolder.getFloatValue() / 360.0F * 100);
        // The int cast truncates, so 90 degrees gives 25 and 359 degrees gives 99; the step list
        // is then scanned linearly for the entry closest to that value.
        List steps = DragMath.StepPercents;
        Object nearest;
        if (steps.isEmpty()) {
            nearest = null;
        } else {
            nearest = steps.get(0);
            int bestDistance = Math.abs(percent - ((Number) nearest).intValue());
            int lastIndex = CollectionsKt.getLastIndex(steps);
            if (1 <= lastIndex) {
                int index = 1;
                while (true) {
                    Object candidate = steps.get(index);
                    int distance = Math.abs(percent - ((Number) candidate).intValue());
                    // The strict > keeps the earlier entry on a tie; with steps 20 and 30, a
                    // percent of 25 picks 20.
                    if (bestDistance > distance) {
                        nearest = candidate;
                        bestDistance = distance;
                    }
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
            }
        }
        // nearest is null only when the step list is empty.
        Number number = (Integer) nearest;
        int step;
        if (number != null) {
            // For a list that starts at 0 and ends at 100, a percent of 3 snaps to 0, which is
            // then stored as 100.
            step = number.intValue();
            // The first step wraps around to the last one.
            if (step == ((Number) CollectionsKt.first(steps)).intValue()) {
                step = ((Number) CollectionsKt.last(steps)).intValue();
            }
        } else {
            step = ((Number) CollectionsKt.last(steps)).intValue();
        }
        // Writing the int state notifies any composition that reads it.
        this.$stepSetter.setIntValue(step);
        return Unit.INSTANCE;
    }
}
