/*
 * Action built on BaseAction variant 1 whose flow is a LambdaDispatcher built from code 29, this
 * action and the given start state. It keeps the constructor's enabled flag fixed for its
 * lifetime. Creating state, applying events and applying state all throw
 * UnsupportedOperationException, so callers reach it only through getFlow.
 */
package app.di.modules5;

import app.compose.LambdaDispatcher;
import kotlin.jvm.functions.Function1;


public final class ToggleAction extends BaseAction {
    public final boolean enabled;
    public final LambdaDispatcher dispatcher;

    public ToggleAction(FlagStartState flagStartState, boolean enabled) {
        super(1);
        this.enabled = enabled;
        this.dispatcher = new LambdaDispatcher(29, this, flagStartState);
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
