/*
 * Binds an int and a payload object into a no-argument callback whose kind picks one of eleven
 * behaviours. Cases 0, 2, 3 and 4 push the int into a state holder, a consumer, a tab callback or
 * a wrapping counter, and return Unit. The remaining cases build and return a value from the int:
 * a ButtonClickEvent named after a resource entry, or a message string. Callers must know which
 * kind they hold to know what the result is.
 */
package app.actions;

import kotlin.Unit;
import analytics2.ButtonClickEvent;
import app.backup.BackupViewModel2;
import app.polling.AndroidResources;
import app.maneuver.ManeuverController;
import app.valvaria.NavigationOptionsViewModel;
import app.valvaria.RouteEditorViewModel;
import app.checkout2.CheckoutViewModel;
import app.lanvezo.tabs.TabScreenState;
import app.sequence.SequenceCounter;
import tordelin.connection.ConnectionManager;
import technology.veltenor.cat.genx.VehicleImpl;
import technology.veltenor.cat.genx.keyexchange.KeyExchangeManager;
import org.altbeacon.beacon.Region;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument action bound to an int value and a payload; {@code kind} selects what is done
 * with them.
 */
public final class IndexedAction implements Function0 {
    public final Object payload;
    public final int value;
    public final int kind;

    /**
     * Kind is stored as given; any value outside 0 to 9 runs the default branch, which casts the
     * payload to CheckoutViewModel.
     */
    public IndexedAction(int value, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.value = value;
    }

    /**
     * Fixes kind at 7, so the payload is always read as a VehicleImpl for the connection-state
     * message.
     */
    public IndexedAction(int value, VehicleImpl payload) {
        this.kind = 7;
        this.value = value;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((MutableState) payload).setValue(Integer.valueOf(value));
                return Unit.INSTANCE;
            case 1:
                // Cases 1, 5, 6 and default differ only in which view-model field supplies the
                // AndroidResources used to name the event after the resource id in value.
                return new ButtonClickEvent(((AndroidResources) ((BackupViewModel2) payload).resources)
                        .getResourceEntryName2(value));
            case 2:
                ((ConnectionManager) payload).state.accept(value);
                return Unit.INSTANCE;
            case 3:
                ((TabScreenState) payload).getOnTabSelected().invoke(value);
                return Unit.INSTANCE;
            case 4:
                SequenceCounter txQueue = ((ManeuverController) payload).getTxQueue();
                // Advances the counter from value. For example, 253 gives 254, and 254 gives 255 %
                // 255 = 0, so non-negative values cycle through 0 to 254. A value of -2 gives next
                // = -1, the mask term then adds 255, and 254 is stored.
                int next = (value + 1) % 255;
                // wraps a negative remainder into 0..254
                txQueue.setValue(next + (((next ^ 0xff) & (-next | next)) >> 31 & 0xff));
                return Unit.INSTANCE;
            case 5:
                return new ButtonClickEvent(((AndroidResources) ((NavigationOptionsViewModel) payload)
                        .stringProvider).getResourceEntryName2(value));
            case 6:
                return new ButtonClickEvent(((AndroidResources) ((RouteEditorViewModel) payload)
                        .stringResolver).getResourceEntryName2(value));
            case 7:
                return VehicleImpl.unknownConnectionStateMessage(value, (VehicleImpl) payload);
            case 8:
                return KeyExchangeManager.keyExchangeFailedMessage(
                        value, ((String) payload));
            case 9:
                // Plain string concatenation, so the region text comes from Region's toString and
                // the state from the decimal int.
                return "didDetermineStateForRegion(): region = " + ((Region) payload) + ", state = " + value;
            default:
                return new ButtonClickEvent(((AndroidResources) ((CheckoutViewModel) payload).resources)
                        .getResourceEntryName2(value));
        }
    }
}
