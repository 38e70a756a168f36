/*
 * Replays RouteEditScreens.indexIndicator for one stored character. invoke casts the first
 * argument to Composer, unboxes the Integer only to reject null, and passes the stored flags with
 * bit 0 set, so 4 becomes 5.
 */
package app.map7;

import kotlin.Unit;
import runtime.ComposeRuntime;
import androidx.compose.runtime.Composer;

public final class CharContent implements functions.Function2 {
    public final char symbol;
    public final int flags;

    public CharContent(char symbol, int flags) {
        this.symbol = symbol;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        int updatedFlags = ComposeRuntime.updateChangedFlags(flags | 1);
        RouteEditScreens.indexIndicator(symbol, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
