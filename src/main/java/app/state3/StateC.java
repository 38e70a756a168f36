/*
 * A state that owns one ConnectionModule, created with the instance and returned by every
 * getMachine call. It reports NoOpHandler.variantTwo as its type.
 */
package app.state3;

import kotlin.jvm.functions.Function1;
import statemachine.StateMachine;
import statemachine2.StateMachineBase;

public final class StateC extends StateMachineBase {
    public final ConnectionModule machine = new ConnectionModule();

    @Override // statemachine2.StateMachineBase
    public final StateMachine getMachine() {
        return this.machine;
    }

    @Override // statemachine2.StateMachineBase
    public final Function1 getType() {
        return NoOpHandler.variantTwo;
    }
}
