/*
 * Lifecycle object that wraps eleven Function1 callbacks, each in its own Compose snapshot state
 * under structural equality. Each callback can be replaced through its public MutableState, and
 * Compose readers of that state recompose when a non-equal callback is stored. The three lifecycle
 * methods are empty, so starting, stopping or destroying the bundle changes none of these states.
 * StateFactory creates a new bundle from its stored callbacks on each invoke.
 */
package app.session4;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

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
        // A single policy is shared by all eleven states. Lambdas that do not override equals are
        // compared by identity, so storing a fresh lambda counts as a change.
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        this.firstCallbackState = SnapshotStateKt.mutableStateOf(firstCallback, policy);
        this.secondCallbackState = SnapshotStateKt.mutableStateOf(secondCallback, policy);
        this.thirdCallbackState = SnapshotStateKt.mutableStateOf(thirdCallback, policy);
        this.fourthCallbackState = SnapshotStateKt.mutableStateOf(fourthCallback, policy);
        this.fifthCallbackState = SnapshotStateKt.mutableStateOf(fifthCallback, policy);
        this.sixthCallbackState = SnapshotStateKt.mutableStateOf(sixthCallback, policy);
        this.seventhCallbackState = SnapshotStateKt.mutableStateOf(seventhCallback, policy);
        this.eighthCallbackState = SnapshotStateKt.mutableStateOf(eighthCallback, policy);
        this.ninthCallbackState = SnapshotStateKt.mutableStateOf(ninthCallback, policy);
        this.tenthCallbackState = SnapshotStateKt.mutableStateOf(tenthCallback, policy);
        this.eleventhCallbackState = SnapshotStateKt.mutableStateOf(eleventhCallback, policy);
    }

    /**
     * Empty: destroying the bundle releases nothing and clears no state.
     */
    @Override
    public final void onDestroy() {
    }

    /**
     * Empty: starting does not reset any callback state.
     */
    @Override
    public final void onStart() {
    }

    /**
     * Empty: stopping leaves every callback state as it was.
     */
    @Override
    public final void onStop() {
    }
}
