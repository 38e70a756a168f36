package app.di.modules5;

import mu.l_2;

import state.ScenarioStateBase;

/**
 * Scenario state whose flow is the definition lambda with variant 3.
 */
public final class ThreeAction extends ScenarioStateBase {
    public final DiDefinitionLambda handler = new DiDefinitionLambda(3);

    @Override
    public final l_2 getFlow() {
        return this.handler;
    }
}
