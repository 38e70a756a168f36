package app.di.modules5;

import mu.l_2;

import state.ScenarioStateBase;

/**
 * Scenario state whose flow is the definition lambda with variant 2.
 */
public final class OneAction extends ScenarioStateBase {
    public final DiDefinitionLambda handler = new DiDefinitionLambda(2);

    @Override
    public final l_2 getFlow() {
        return this.handler;
    }
}
