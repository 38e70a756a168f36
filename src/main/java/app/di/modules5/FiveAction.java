package app.di.modules5;

import mu.l_2;

import state.ScenarioStateBase;

/**
 * Scenario state whose flow is the definition lambda with variant 5.
 */
public final class FiveAction extends ScenarioStateBase {
    public final DiDefinitionLambda handler = new DiDefinitionLambda(5);

    @Override
    public final l_2 getFlow() {
        return this.handler;
    }
}
