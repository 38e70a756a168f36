package app.screens;

import Xt.D_2;

import app.contact.ContactDetailsUiState;

import mu.a_2;
import mu.l_2;
import mu.p_2;

import u0.o_2;

/**
 * Callback that renders the dealer section. Both modes take the same path, so the value of mode
 * never changes the output.
 */
public final class ContentLambda implements p_2 {

    public final int mode;
    public final ContactDetailsUiState state;
    public final a_2 callbacks;
    public final l_2 onFirst;
    public final l_2 onSecond;
    public final int flags;

    public ContentLambda(ContactDetailsUiState state, a_2 callbacks, l_2 onFirst, l_2 onSecond, int flags, int mode) {
        this.mode = mode;
        this.state = state;
        this.callbacks = callbacks;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (mode) {
            case 0:
                o_2 comp = (o_2) arg1;
                ((Integer) arg2).intValue();
                // The low bit of flags is always set before e0 is applied. The result is passed to
                // dealerSection as its final argument.
                int composedId = u0.e_2.e0(flags | 1);
                InquirySummarySections.dealerSection(state, callbacks, onFirst, onSecond, comp, composedId);
                return D_2.a;

            default:
                o_2 c = (o_2) arg1;
                ((Integer) arg2).intValue();
                int flag = u0.e_2.e0(flags | 1);
                InquirySummarySections.dealerSection(state, callbacks, onFirst, onSecond, c, flag);
                return D_2.a;
        }
    }
}
