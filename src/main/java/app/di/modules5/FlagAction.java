/*
 * Scenario state whose flow is an AuthLambda built once from the constructor flag, this instance
 * and the argument 2.
 */
package app.di.modules5;

import auth.AuthLambda;


import state.ScenarioStateBase;
import kotlin.jvm.functions.Function1;

public final class FlagAction extends ScenarioStateBase {
    public final AuthLambda handler;

    public FlagAction(boolean flag) {
        this.handler = new AuthLambda(flag, this, 2);
    }

    @Override
    public final Function1 getFlow() {
        return this.handler;
    }
}
