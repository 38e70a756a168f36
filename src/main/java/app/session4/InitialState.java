/*
 * Creates seven Compose snapshot states: the first starts at Battery.INSTANCE and the other six
 * start at null. All of them use structural equality, so writing a value equal to the current one
 * is not treated as a change.
 */
package app.session4;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class InitialState {

    public final MutableState batteryState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final MutableState sixthState;
    public final MutableState seventhState;

    public InitialState() {
        Battery battery = Battery.INSTANCE;
        // One policy object is created here and shared by all seven states.
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        this.batteryState = SnapshotStateKt.mutableStateOf(battery, policy);
        this.secondState = SnapshotStateKt.mutableStateOf(null, policy);
        this.thirdState = SnapshotStateKt.mutableStateOf(null, policy);
        this.fourthState = SnapshotStateKt.mutableStateOf(null, policy);
        this.fifthState = SnapshotStateKt.mutableStateOf(null, policy);
        this.sixthState = SnapshotStateKt.mutableStateOf(null, policy);
        this.seventhState = SnapshotStateKt.mutableStateOf(null, policy);
    }
}
