/*
 * Scenario state whose flow is a DiDefinitionLambda created once per instance with argument 0.
 */
package app.di.modules5;


import state.ScenarioStateBase;
import kotlin.jvm.functions.Function1;

public final class ZeroAction extends ScenarioStateBase {
    public final DiDefinitionLambda handler = new DiDefinitionLambda(0);

    @Override
    public final Function1 getFlow() {
        return this.handler;
    }
}
