/*
 * Function2 that, given a Composer, renders one of two PrivorioOnboardingScreens composables with
 * a captured modifier, step state and label; the constructor used decides which one.
 */
package app.ui.lambdas2;

import androidx.compose.ui.Modifier;

import app.capture.TaggedHolder;
import kotlin.jvm.functions.Function2;
import app.screens2.AirConditioningMappers;
import app.ui9.StepState;
import app.ui9.PrivorioOnboardingScreens;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ComposableLambdaB implements Function2 {
    /**
     * Set to 0 by the five-argument constructor and to 1 by the four-argument one.
     */
    public final int kind;
    public final TaggedHolder label;
    public final StepState state;
    public final Modifier modifier;
    public final int changed;

    public ComposableLambdaB(Modifier modifier, StepState stepState, TaggedHolder taggedHolder, int i) {
        this.kind = 1;
        this.modifier = modifier;
        this.state = stepState;
        this.label = taggedHolder;
        this.changed = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Modifier modifier = this.modifier;
        int changed = this.changed;
        TaggedHolder taggedHolder = this.label;
        StepState stepState = this.state;
        // Kind 0 calls StepContainer with null as its fourth argument, and every other kind calls
        // renderStepState. Both pass the changed flags, with bit 0 set, through
        // updateChangedFlags.
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                PrivorioOnboardingScreens.StepContainer(modifier, stepState, taggedHolder, null, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                PrivorioOnboardingScreens.renderStepState(modifier, stepState, taggedHolder, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The AirConditioningMappers argument is not stored; this constructor only selects kind 0.
     */
    public ComposableLambdaB(Modifier modifier, StepState stepState, TaggedHolder taggedHolder, AirConditioningMappers airConditioningMappers, int i) {
        this.kind = 0;
        this.modifier = modifier;
        this.state = stepState;
        this.label = taggedHolder;
        this.changed = i;
    }
}
