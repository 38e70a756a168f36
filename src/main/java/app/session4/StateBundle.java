package app.session4;

import kotlin.jvm.functions.Function1;
import u0.Q_2;
import androidx.compose.runtime.MutableState;
import u0.e_2;

/**
 * Wraps each callback in its own e0_2 holder so each one can be swapped on its own.
 */
public final class StateBundle implements Lifecycle {

    public final MutableState firstCallbackState;
    public final MutableState secondCallbackState;
    public final MutableState thirdCallbackState;
    public final MutableState fourthCallbackState;
    public final MutableState fifthCallbackState;
    public final MutableState sixthCallbackState;
    public final MutableState seventhCallbackState;
    public final MutableState eighthCallbackState;
    public final MutableState ninthCallbackState;
    public final MutableState tenthCallbackState;
    public final MutableState eleventhCallbackState;

    public StateBundle(Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, Function1 fifthCallback, Function1 sixthCallback, Function1 seventhCallback, Function1 eighthCallback, Function1 ninthCallback, Function1 tenthCallback, Function1 eleventhCallback) {
        // All eleven holders share the same policy object, Q_2.i.
        Q_2 policy = Q_2.i;
        this.firstCallbackState = e_2.Q(firstCallback, policy);
        this.secondCallbackState = e_2.Q(secondCallback, policy);
        this.thirdCallbackState = e_2.Q(thirdCallback, policy);
        this.fourthCallbackState = e_2.Q(fourthCallback, policy);
        this.fifthCallbackState = e_2.Q(fifthCallback, policy);
        this.sixthCallbackState = e_2.Q(sixthCallback, policy);
        this.seventhCallbackState = e_2.Q(seventhCallback, policy);
        this.eighthCallbackState = e_2.Q(eighthCallback, policy);
        this.ninthCallbackState = e_2.Q(ninthCallback, policy);
        this.tenthCallbackState = e_2.Q(tenthCallback, policy);
        this.eleventhCallbackState = e_2.Q(eleventhCallback, policy);
    }

    /**
     * The lifecycle hooks do nothing, so the bundle needs no start, stop or destroy handling.
     */
    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
