/*
 * Action built on BaseAction variant 1, so its inherited handler is the mapping handler. getFlow
 * instead returns an ActionDispatcher built from code 1, this action and the given start state.
 * Creating state, applying events and applying state all throw UnsupportedOperationException, so
 * the action is usable only through getFlow.
 */
package app.di.modules5;

import kotlin.jvm.functions.Function1;


public final class SecondGroupAction extends BaseAction {
    public final ActionDispatcher dispatcher;

    public SecondGroupAction(FlagStartState flagStartState) {
        super(1);
        this.dispatcher = new ActionDispatcher(1, this, flagStartState);
    }

    @Override
    public final Function1 getFlow() {
        return this.dispatcher;
    }

    // Not supported by this action: it holds no state values.
    @Override
    public meb.data.MEBStateValues createState() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void applyEvent(app.c2p.EngineState engineState) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void applyState(meb.data.MEBStateValues stateValues) {
        throw new UnsupportedOperationException();
    }
}
