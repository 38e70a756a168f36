/*
 * Wraps a call to LoginScreenKt.LoginContent in a function of a Composer and an Integer, so the
 * login content can be called again later with the LoginState and the two actions captured at
 * construction. The Integer argument is unboxed and then ignored. Only the stored flags reach the
 * call, with bit 1 set and passed through updateChangedFlags.
 */
package app.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.errorstate.LoginState;
import app.screens2.LoginScreenKt;

public final class ComponentRenderer implements Function2 {
    public final int kind;
    public final LoginState screen;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int flags;

    /**
     * The parameters are not in field order: the first int becomes flags and the second becomes
     * kind.
     */
    public ComponentRenderer(LoginState loginState, Function0 function0, Function0 function02, int i, int i2) {
        this.kind = i2;
        this.screen = loginState;
        this.firstAction = function0;
        this.secondAction = function02;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        switch (this.kind) {
            case 0:
                // flags | 1 sets the lowest bit before updateChangedFlags, so flags 6 becomes 7
                // and flags 7 stays 7.
                LoginScreenKt.LoginContent(this.screen, this.firstAction, this.secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                LoginScreenKt.LoginContent(this.screen, this.firstAction, this.secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
