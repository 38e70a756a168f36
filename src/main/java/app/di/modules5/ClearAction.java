package app.di.modules5;

import mu.l_2;

import state.ScenarioStateBase;

/**
 * Scenario state that always uses the shared CLEAR listener as its flow.
 */
public final class ClearAction extends ScenarioStateBase {
    @Override
    public final l_2 getFlow() {
        return StateListener.CLEAR;
    }
}
