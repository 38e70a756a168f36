/*
 * Scenario state whose flow is the shared StateListener.CLEAR handler; it creates no handler of
 * its own.
 */
package app.di.modules5;


import state.ScenarioStateBase;
import kotlin.jvm.functions.Function1;

public final class ClearAction extends ScenarioStateBase {
    @Override
    public final Function1 getFlow() {
        return StateListener.CLEAR;
    }
}
