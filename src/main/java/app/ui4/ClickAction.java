/*
 * Turns a one-argument callback into a no-argument click handler bound to one ActiveRewardState.
 * The kind value decides whether the callback receives the reward's id or the whole reward.
 */
package app.ui4;

import app.account.ActiveRewardState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickAction implements Function0 {
    public final int kind;

    public final Function1 callback;

    public final ActiveRewardState reward;

    /**
     * For kinds 0 and 2 the reward must be non-null, because invoke reads its id.
     */
    public ClickAction(Function1 function1, ActiveRewardState activeRewardState, int i) {
        this.kind = i;
        this.callback = function1;
        this.reward = activeRewardState;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 2 pass reward.id, while kind 1 and every other value, such as 3 or -1, pass
        // the reward object itself; each path returns Unit.
        switch (this.kind) {
            case 0:
                String str = this.reward.id;
                this.callback.invoke(str);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.reward);
                return Unit.INSTANCE;
            case 2:
                String str2 = this.reward.id;
                this.callback.invoke(str2);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.reward);
                return Unit.INSTANCE;
        }
    }
}
