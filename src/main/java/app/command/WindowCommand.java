/*
 * Function2 callback that redraws the auth-mode message content: given a Composer and an Integer,
 * it calls ChangeAuthModeScreen.showContent with the captured message state, two callbacks and the
 * stored flags with bit 0 set.
 */
package app.command;

import kotlin.Unit;

import app.loyalty.ui.MessageState;

import app.screens2.ChangeAuthModeScreen;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class WindowCommand implements Function2 {
    public final int mode;
    public final MessageState source;
    public final Function0 first;
    public final Function0 second;
    public final int flags;

    public WindowCommand(MessageState source, Function0 first, Function0 second, int flags, int mode) {
        this.mode = mode;
        this.source = source;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Unlike the other commands, both casts run before the switch, so a wrong argument type
        // fails whatever mode holds.
        int i = this.mode;
        Composer composer = (Composer) a;
        ((Integer) b).getClass();
        // The two branches are identical. For example, flags 2 is passed to updateChangedFlags as
        // 3 on either path.
        switch (i) {
            case 0:
                ChangeAuthModeScreen.showContent(
                        source,
                        first,
                        second,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                ChangeAuthModeScreen.showContent(
                        source,
                        first,
                        second,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
