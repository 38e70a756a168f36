/*
 * Binds a StateMachineBase to a BraveLinState owned by each instance and to the shared
 * EventData.INSTANCE handler, so separate instances keep separate state while sharing one handler.
 */
package selectionhandle;

import app.functions.Function1;
import statemachine.StateMachine;
import statemachine2.StateMachineBase;

/**
 * getStateMachine always returns the one BraveLinState created with this object.
 */
public final class SelectionHandleTheme extends StateMachineBase {
    public final BraveLinState colorProvider = new BraveLinState();

    @Override
    public final StateMachine getStateMachine() {
        return this.colorProvider;
    }

    @Override
    public final Function1 getEventHandler() {
        return EventData.INSTANCE;
    }
}
