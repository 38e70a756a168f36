package app.di.modules5;

import auth.AuthLambda;

import mu.l_2;

import state.ScenarioStateBase;

/**
 * Scenario state whose flow lambda captures the flag and this state.
 */
public final class FlagAction extends ScenarioStateBase {
    public final AuthLambda handler;

    public FlagAction(boolean flag) {
        this.handler = new AuthLambda(flag, this, 2);
    }

    @Override
    public final l_2 getFlow() {
        return this.handler;
    }
}
