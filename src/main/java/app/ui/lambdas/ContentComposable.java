/*
 * A restart lambda for the messages screen. It is called with a Composer and a boxed Integer and
 * calls MessagesScreen.MessagesContent again with the captured state, change callback, the two
 * functions and the original flags. Both kinds follow the same path.
 */
package app.ui.lambdas;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.history.MessagesScreenState;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ContentComposable implements Function2 {
    public final int kind;
    public final MessagesScreenState theme;
    public final Function1 onChange;
    public final Function0 primary;
    public final Function0 secondary;
    /**
     * The changed flags of the original call. The rerun uses these instead of the Integer it
     * receives.
     */
    public final int changedFlags;

    public ContentComposable(MessagesScreenState messagesScreenState, Function1 onChange, Function0 primary, Function0 secondary, int changedFlags, int kind) {
        this.kind = kind;
        this.theme = messagesScreenState;
        this.onChange = onChange;
        this.primary = primary;
        this.secondary = secondary;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        switch (this.kind) {
            case 0:

                ((Integer) obj2).intValue();
                // Or-ing in 1 sets the force bit, so the rerun recomposes instead of skipping.
                // updateChangedFlags then adjusts the flags for use in a restart.
                int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MessagesScreenState state = this.theme;
                Function1 onChangeFunction = this.onChange;
                Function0 primaryFunction = this.primary;
                Function0 secondaryFunction = this.secondary;
                // The first argument must be the Composer passed to the restart, or the cast
                // throws.
                MessagesScreen.MessagesContent(state, onChangeFunction, primaryFunction, secondaryFunction, (Composer) obj, $dirty);

                return Unit.INSTANCE;
            default:

                ((Integer) obj2).intValue();
                // Same computation as kind 0: the captured flags with the force bit set.
                int $dirty2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MessagesScreenState state2 = this.theme;
                Function1 onChangeFunction2 = this.onChange;
                Function0 primaryFunction2 = this.primary;
                Function0 secondaryFunction2 = this.secondary;
                MessagesScreen.MessagesContent(state2, onChangeFunction2, primaryFunction2, secondaryFunction2, (Composer) obj, $dirty2);

                return Unit.INSTANCE;
        }
    }
}
