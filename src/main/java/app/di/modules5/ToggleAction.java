package app.di.modules5;

import app.compose.LambdaDispatcher;
import kotlin.jvm.functions.Function1;


/**
 * Action with dispatcher variant 29 and a captured enabled flag.
 */
public final class ToggleAction extends BaseAction {
    public final boolean enabled;
    public final LambdaDispatcher dispatcher;

    public ToggleAction(FlagStartState flagStartState, boolean enabled) {
        super(1);
        // Set before the dispatcher is built, so the dispatcher can read it.
        this.enabled = enabled;
        this.dispatcher = new LambdaDispatcher(29, this, flagStartState);
    }

    @Override
    public final Function1 getFlow() {
        return this.dispatcher;
    }
}
