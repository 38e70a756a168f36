/*
 * Function2 callback that redraws the consent screen: given a Composer and an Integer, it calls
 * LordeRiaScreens.consentContent with the consent state, the four captured callbacks and the
 * stored flags. Each call rebuilds the same arguments, so invoking it repeatedly has the same
 * effect each time.
 */
package app.command;

import kotlin.Unit;

import app.loyalty.ui.ConsentState;

import app.screens2.LordeRiaScreens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class LockCommand implements Function2 {
    public final int mode;
    public final ConsentState source;
    public final Function0 first;
    public final Function0 second;
    public final Function1 lock;
    public final Function0 callback;
    /**
     * Flags from the original call. Bit 0 is ORed in on each invoke, so 4 is passed on as 5.
     */
    public final int flags;

    public LockCommand(ConsentState source, Function0 first, Function0 second, Function1 lock, Function0 callback, int flags, int mode) {
        this.mode = mode;
        this.source = source;
        this.first = first;
        this.second = second;
        this.lock = lock;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        // Both mode branches are identical, so every mode value reaches consentContent the same
        // way.
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) changed).getClass();
                LordeRiaScreens.consentContent(
                        source,
                        first,
                        second,
                        lock,
                        callback,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) changed).getClass();
                LordeRiaScreens.consentContent(
                        source,
                        first,
                        second,
                        lock,
                        callback,
                        composer2,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
