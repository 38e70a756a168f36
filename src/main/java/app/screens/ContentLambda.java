/*
 * Two-argument Compose callback, taking a Composer and an Integer, that redraws the dealer section
 * by passing the stored state, callbacks and flags to InquirySummarySections.dealerSection.
 */
package app.screens;

import kotlin.Unit;

import app.contact.ContactDetailsUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ContentLambda implements Function2 {

    public final int mode;
    public final ContactDetailsUiState state;
    public final Function0 callbacks;
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final int flags;

    public ContentLambda(ContactDetailsUiState state, Function0 callbacks, Function1 onFirst, Function1 onSecond, int flags, int mode) {
        this.mode = mode;
        this.state = state;
        this.callbacks = callbacks;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Both branches make the same call, so mode does not change what is drawn.
        switch (mode) {
            case 0:
                // arg1 must be a Composer and arg2 a non-null Integer; arg2 is unboxed but its
                // value is unused.
                Composer comp = (Composer) arg1;
                ((Integer) arg2).intValue();
                // flags | 1 sets the lowest bit before updateChangedFlags: flags 6 becomes 7,
                // while 7 stays 7.
                int composedId = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                InquirySummarySections.dealerSection(state, callbacks, onFirst, onSecond, comp, composedId);
                return Unit.INSTANCE;

            default:
                Composer c = (Composer) arg1;
                ((Integer) arg2).intValue();
                int flag = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                InquirySummarySections.dealerSection(state, callbacks, onFirst, onSecond, c, flag);
                return Unit.INSTANCE;
        }
    }
}
