/*
 * Chooses between two stored actions when invoked and returns Unit in every case.
 */
package app.map7;

import kotlin.Unit;
import app.valvaria.Item;
import app.valvaria.Stop;

public final class ConditionalAction implements kotlin.jvm.functions.Function0 {
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 disabledAction;
    public final Item state;
    public final kotlin.jvm.functions.Function0 enabledAction;

    public ConditionalAction(boolean enabled, kotlin.jvm.functions.Function0 disabledAction, Item state,
            kotlin.jvm.functions.Function0 enabledAction) {
        this.enabled = enabled;
        this.disabledAction = disabledAction;
        this.state = state;
        this.enabledAction = enabledAction;
    }

    @Override
    public final Object invoke() {
        // With enabled false, only disabledAction runs. With enabled true, enabledAction runs
        // unless state is a Stop, in which case neither action runs.
        if (!enabled) {
            disabledAction.invoke();
        } else if (!(state instanceof Stop)) {
            enabledAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
