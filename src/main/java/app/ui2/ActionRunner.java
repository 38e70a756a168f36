/*
 * Adapts a Function1 into a void accept(Object) that forwards its argument unchanged and drops the
 * result; both switch branches are identical, so $r8$classId never changes the outcome.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;

public final class ActionRunner {
    public final int $r8$classId;
    public final Function1 f$0;

    public ActionRunner(int i, Function1 function1) {
        this.$r8$classId = i;
        this.f$0 = function1;
    }

    public final void accept(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                this.f$0.invoke(obj);
                return;
            default:
                this.f$0.invoke(obj);
                return;
        }
    }
}
