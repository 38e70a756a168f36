package app.di.modules5;

import app.koin2.KoinModuleLambda;

import mu.l_2;

import state.ScenarioStateBase;

/**
 * Scenario state that uses the module lambda variant 29 as its flow.
 */
public final class TimedAction extends ScenarioStateBase {
    public final KoinModuleLambda handler = new KoinModuleLambda(29);

    @Override
    public final l_2 getFlow() {
        return this.handler;
    }
}
