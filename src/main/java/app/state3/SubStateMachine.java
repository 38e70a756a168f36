/*
 * Base for sub-state machines told apart by an int kind. The constructor takes the timeout from
 * TimerConstants when kind is 1 and from ClockConstants otherwise, and getTimeoutMillis returns
 * that stored value. toString names kind 0 RPASubStateMachine and any other kind
 * PPESubStateMachine.
 */
package app.state3;

import clock.ClockConstants;
import parking.ppe.TimerConstants;
import statemachine.StateMachine;

public abstract class SubStateMachine extends StateMachine {
    public final int kind;
    /**
     * Final and set once in the constructor, so the timeout cannot change after the constants are
     * read.
     */
    public final long baseTime;

    @Override // statemachine.StateMachine
    public final long getTimeoutMillis() {
        switch (this.kind) {
            case 0:
                return this.baseTime;
            default:
                return this.baseTime;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "RPASubStateMachine";
            default:
                return "PPESubStateMachine";
        }
    }

    public SubStateMachine(int i) {
        this.kind = i;
        switch (i) {
            case 1:
                // Read forces class initialization
                int timerMarker = TimerConstants.marker;
                this.baseTime = TimerConstants.timeout;
                break;
            default:
                // Read forces class initialization
                int clockMarker = ClockConstants.marker;
                this.baseTime = ClockConstants.timeout;
                break;
        }
    }
}
