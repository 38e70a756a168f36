/*
 * Scenario state whose flow is a KoinModuleLambda created once per instance with argument 29.
 */
package app.di.modules5;

import app.koin2.KoinModuleLambda;


import state.ScenarioStateBase;
import kotlin.jvm.functions.Function1;

public final class TimedAction extends ScenarioStateBase {
    public final KoinModuleLambda handler = new KoinModuleLambda(29);

    @Override
    public final Function1 getFlow() {
        return this.handler;
    }
}
