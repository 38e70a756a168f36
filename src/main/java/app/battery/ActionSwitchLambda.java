/*
 * Adapts a stored Function0 into another Function0 whose result depends on id: id 0 runs arg only
 * when it is non-null, id 1 returns arg's result as an Event, and every other id runs arg and
 * returns Unit.
 */
package app.battery;

import analytics.Event;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionSwitchLambda implements Function0 {
    public final Function0 arg;
    public final int id;

    public ActionSwitchLambda(int id, Function0 arg) {
        this.id = id;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0: {
                Function0 function0 = this.arg;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // The cast lets a null result through but throws ClassCastException for any
                // non-Event value; arg must be non-null in this branch.
                return (Event) this.arg.invoke();
            }
            case 2: {
                this.arg.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                this.arg.invoke();
                return Unit.INSTANCE;
            }
            case 4: {
                this.arg.invoke();
                return Unit.INSTANCE;
            }
            // Ids 2, 3, 4 and any other value make the same call; unlike id 0, a null arg throws
            // NullPointerException in each of these branches.
            default: {
                this.arg.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
