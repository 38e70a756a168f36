/*
 * State machine whose kind, fixed at construction, picks its timeout, its event function and its
 * name.
 */
package app.statemachine;

import statemachine.StateMachine;

import app.di.modules5.FlowTransform;
import app.drive.LambdaDispatch;
import app.functions.Function1;
import meb.data.ColorPalette;
import vehicle.messages.TimeConstants;

public abstract class StateMachineConfigBase extends StateMachine {
    public final int kind;
    public final Function1 event;
    public final long timeoutMs;

    public StateMachineConfigBase(int i) {
        this.kind = i;
        // Kind 1 gets TimeConstants.defaultRetryDelay and a FlowTransform; every other kind gets
        // ColorPalette.defaultDelay and a LambdaDispatch, each built around this instance.
        switch (i) {
            case 1:
                this.timeoutMs = TimeConstants.defaultRetryDelay;
                this.event = new FlowTransform(this, 7);
                return;
            default:
                this.timeoutMs = ColorPalette.defaultDelay;
                this.event = new LambdaDispatch(this, 14);
                return;
        }
    }

    @Override // statemachine.StateMachine
    public final long getTimeoutMillis() {
        // Both branches return timeoutMs, so the timeout set in the constructor holds for every
        // kind.
        switch (this.kind) {
            case 0:
                return this.timeoutMs;
            default:
                return this.timeoutMs;
        }
    }

    @Override // statemachine.StateMachine
    public final String toString() {
        // Only kind 0 gets the first name; kind 1 and every other kind get the second.
        switch (this.kind) {
            case 0:
                return "MEBSubStateMachine";
            default:
                return "MLBSubStateMachine";
        }
    }
}
