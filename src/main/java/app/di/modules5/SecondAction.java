/*
 * Action built on BaseAction variant 1, so its inherited handler is the mapping handler. getFlow
 * instead returns a separate LambdaDispatcher built from code 28, this action and the given start
 * state. Creating state, applying events and applying state all throw
 * UnsupportedOperationException, so the action is usable only through getFlow.
 */
package app.di.modules5;

import app.compose.LambdaDispatcher;
import kotlin.jvm.functions.Function1;


public final class SecondAction extends BaseAction {
    public final LambdaDispatcher dispatcher;

    public SecondAction(FlagStartState flagStartState) {
        super(1);
        this.dispatcher = new LambdaDispatcher(28, this, flagStartState);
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
