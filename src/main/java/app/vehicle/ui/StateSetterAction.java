/*
 * Turns a MutableState into a no-argument callback, where kind fixes at construction the one write
 * that invoke performs, and every call returns Unit. Most kinds write a constant Boolean and some
 * flip the current Boolean. Kind 6 writes null and kind 7 writes Integer 0, so one class serves
 * states with different value types.
 */
package app.vehicle.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Each kind sets, clears or toggles the held state.
public final class StateSetterAction implements Function0 {
    /**
     * Fixed at construction. Values with no case, such as 10, anything above 28 or anything below
     * 0, fall to the default, which writes false.
     */
    public final int kind;
    /**
     * The state written on each call; invoke only changes its value and never replaces this
     * reference.
     */
    public final MutableState $this_StateSetterAction;

    public StateSetterAction(MutableState this_StateSetterAction, int kind) {
        this.kind = kind;
        this.$this_StateSetterAction = this_StateSetterAction;
    }

    @Override
    public final Object invoke() {
        // Case order does not matter. Kinds that write TRUE are 1, 8, 12, 14, 15, 16, 21, 23 and
        // 25. Kinds that write FALSE are 0, 3, 9, 11, 13, 17, 22, 24, 26, 28 and the default.
        switch (this.kind) {
            case 0: {
                Boolean value = Boolean.FALSE;
                this.$this_StateSetterAction.setValue(value);
                return Unit.INSTANCE;
            }
            case 9: {
                Boolean value = Boolean.FALSE;
                this.$this_StateSetterAction.setValue(value);
                return Unit.INSTANCE;
            }
            case 11: {
                Boolean value = Boolean.FALSE;
                this.$this_StateSetterAction.setValue(value);
                return Unit.INSTANCE;
            }
            case 15: {
                Boolean value = Boolean.TRUE;
                this.$this_StateSetterAction.setValue(value);
                return Unit.INSTANCE;
            }
            case 17: {
                Boolean value = Boolean.FALSE;
                this.$this_StateSetterAction.setValue(value);
                return Unit.INSTANCE;
            }
            case 22: {
                Boolean value = Boolean.FALSE;
                this.$this_StateSetterAction.setValue(value);
                return Unit.INSTANCE;
            }
            case 24: {
                Boolean value = Boolean.FALSE;
                this.$this_StateSetterAction.setValue(value);
                return Unit.INSTANCE;
            }
            case 1: {
                Boolean value = Boolean.TRUE;
                this.$this_StateSetterAction.setValue(value);
                return Unit.INSTANCE;
            }
            case 2: {
                MutableState state = this.$this_StateSetterAction;
                // The toggle kinds 2, 4, 5, 18, 19, 20 and 27 read the value before writing. The
                // value must be a non-null Boolean, or the cast throws ClassCastException or
                // unboxing for the negation throws NullPointerException; true becomes false, and
                // false becomes true.
                Boolean current = (Boolean) state.getValue();
                state.setValue(!current);
                return Unit.INSTANCE;
            }
            case 3: {
                Boolean value = Boolean.FALSE;
                this.$this_StateSetterAction.setValue(value);
                return Unit.INSTANCE;
            }
            case 4: {
                MutableState state = this.$this_StateSetterAction;
                Boolean current = (Boolean) state.getValue();
                state.setValue(!current);
                return Unit.INSTANCE;
            }
            case 5: {
                MutableState state = this.$this_StateSetterAction;
                Boolean current = (Boolean) state.getValue();
                state.setValue(!current);
                return Unit.INSTANCE;
            }
            case 6:
                // Kind 6 sets the state to null, so its state must accept null; a later toggle
                // kind on the same state would throw NullPointerException.
                this.$this_StateSetterAction.setValue(null);
                return Unit.INSTANCE;
            case 7: {
                // Kind 7 is the only kind that writes an Integer, so its state holds numbers; a
                // toggle kind on that state would throw ClassCastException.
                Integer value = 0;
                this.$this_StateSetterAction.setValue(value);
                return Unit.INSTANCE;
            }
            case 8: {
                Boolean value = Boolean.TRUE;
                this.$this_StateSetterAction.setValue(value);
                return Unit.INSTANCE;
            }
            case 12: {
                Boolean value = Boolean.TRUE;
                this.$this_StateSetterAction.setValue(value);
                return Unit.INSTANCE;
            }
            case 13: {
                Boolean value = Boolean.FALSE;
                this.$this_StateSetterAction.setValue(value);
                return Unit.INSTANCE;
            }
            case 14: {
                Boolean value = Boolean.TRUE;
                this.$this_StateSetterAction.setValue(value);
                return Unit.INSTANCE;
            }
            case 16: {
                Boolean value = Boolean.TRUE;
                this.$this_StateSetterAction.setValue(value);
                return Unit.INSTANCE;
            }
            case 18: {
                MutableState state = this.$this_StateSetterAction;
                Boolean current = (Boolean) state.getValue();
                state.setValue(!current);
                return Unit.INSTANCE;
            }
            case 19: {
                MutableState state = this.$this_StateSetterAction;
                Boolean current = (Boolean) state.getValue();
                state.setValue(!current);
                return Unit.INSTANCE;
            }
            case 20: {
                MutableState state = this.$this_StateSetterAction;
                Boolean current = (Boolean) state.getValue();
                state.setValue(!current);
                return Unit.INSTANCE;
            }
            case 21: {
                Boolean value = Boolean.TRUE;
                this.$this_StateSetterAction.setValue(value);
                return Unit.INSTANCE;
            }
            case 23: {
                Boolean value = Boolean.TRUE;
                this.$this_StateSetterAction.setValue(value);
                return Unit.INSTANCE;
            }
            case 25: {
                Boolean value = Boolean.TRUE;
                this.$this_StateSetterAction.setValue(value);
                return Unit.INSTANCE;
            }
            case 26: {
                Boolean value = Boolean.FALSE;
                this.$this_StateSetterAction.setValue(value);
                return Unit.INSTANCE;
            }
            case 27: {
                MutableState state = this.$this_StateSetterAction;
                Boolean current = (Boolean) state.getValue();
                state.setValue(!current);
                return Unit.INSTANCE;
            }
            case 28: {
                Boolean value = Boolean.FALSE;
                this.$this_StateSetterAction.setValue(value);
                return Unit.INSTANCE;
            }
            default:
                // false autoboxes to Boolean.FALSE, the same value the explicit false cases write.
                this.$this_StateSetterAction.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
