package app.session4;

import u0.Q_2;
import androidx.compose.runtime.MutableState;
import u0.e_2;

/**
 * Only the first holder starts with a value, Battery.INSTANCE; the other six start as null.
 */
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
        Q_2 policy = Q_2.i;
        this.batteryState = e_2.Q(battery, policy);
        // Readers of these holders must handle null until a value is stored.
        this.secondState = e_2.Q(null, policy);
        this.thirdState = e_2.Q(null, policy);
        this.fourthState = e_2.Q(null, policy);
        this.fifthState = e_2.Q(null, policy);
        this.sixthState = e_2.Q(null, policy);
        this.seventhState = e_2.Q(null, policy);
    }
}
