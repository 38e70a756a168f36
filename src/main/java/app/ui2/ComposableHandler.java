/*
 * Restart lambda for ServiceDetailsKt.DetailsContent. It carries the booking state, four
 * callbacks, the content callback and the flags captured at the original call. Both switchId
 * branches make the same call, so the id does not change what is rendered.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.booking2.BookingState;

public final class ComposableHandler implements Function2 {
    public final int switchId;
    /**
     * Passed through unchanged as the first argument of DetailsContent.
     */
    public final BookingState stateHolder;
    public final Function0 onClick;
    public final Function0 onLongClick;
    /**
     * onDismiss and onConfirm take one argument, unlike the other three callbacks.
     */
    public final Function1 onDismiss;
    public final Function1 onConfirm;
    public final Function0 content;
    public final int flags;

    public ComposableHandler(BookingState stateHolder, Function0 onClick, Function0 onLongClick, Function1 onDismiss, Function1 onConfirm, Function0 content, int flags, int switchId) {
        this.switchId = switchId;
        this.stateHolder = stateHolder;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.switchId;
        Composer composer = (Composer)composerArg;
        switch (id) {
            case 0: {
                ((Integer)changedArg).getClass();
                // Argument order must match DetailsContent: state, onClick, onLongClick,
                // onDismiss, onConfirm, content, composer, flags. Swapping two callbacks of the
                // same type would still compile but wire up the wrong actions.
                ServiceDetailsKt.DetailsContent(this.stateHolder, this.onClick, this.onLongClick, this.onDismiss, this.onConfirm, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                ((Integer)changedArg).getClass();
                ServiceDetailsKt.DetailsContent(this.stateHolder, this.onClick, this.onLongClick, this.onDismiss, this.onConfirm, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
