/*
 * Packs the full argument list of RouteDetailScreensKt.RouteDetailContent: an ItemConfig,
 * seventeen callbacks and two flag words. This lets the screen be drawn again later through a
 * Composer and Integer pair. invoke forwards the stored values in constructor order and adds the
 * Composer and two recomputed flag words. Both switch branches make exactly the same call, so kind
 * does not change the outcome.
 */
package app.map7;

import kotlin.Unit;
import app.valvaria.ItemConfig;
import runtime.ComposeRuntime;
import androidx.compose.runtime.Composer;

public final class ScreenContent implements functions.Function2 {
    public final int kind;
    public final ItemConfig config;
    public final functions.Function0 action1;
    public final functions.Function0 action2;
    public final functions.Function0 action3;
    public final functions.Function0 action4;
    public final functions.Function0 action5;
    public final functions.Function0 action6;
    public final functions.Function0 action7;
    public final functions.Function0 action8;
    public final functions.Function0 action9;
    public final functions.Function0 action10;
    public final functions.Function0 action11;
    public final functions.Function1 callback1;
    public final functions.Function0 action12;
    public final functions.Function0 action13;
    public final functions.Function1 callback2;
    public final functions.Function0 action14;
    public final functions.Function0 action15;
    /**
     * firstFlags and secondFlags are the two flag words passed to RouteDetailContent; only
     * firstFlags gets bit 0 set before conversion.
     */
    public final int firstFlags;
    public final int secondFlags;

    /**
     * kind is the last parameter but is stored first. callback1 sits between action11 and
     * action12, and callback2 between action13 and action14, the same places RouteDetailContent
     * takes them. A change to RouteDetailContent's parameters therefore needs matching edits to
     * the fields, this constructor and both branches.
     */
    public ScreenContent(ItemConfig config, functions.Function0 action1, functions.Function0 action2,
            functions.Function0 action3, functions.Function0 action4, functions.Function0 action5,
            functions.Function0 action6, functions.Function0 action7, functions.Function0 action8,
            functions.Function0 action9, functions.Function0 action10, functions.Function0 action11,
            functions.Function1 callback1, functions.Function0 action12, functions.Function0 action13,
            functions.Function1 callback2, functions.Function0 action14, functions.Function0 action15,
            int firstFlags, int secondFlags, int kind) {
        this.kind = kind;
        this.config = config;
        this.action1 = action1;
        this.action2 = action2;
        this.action3 = action3;
        this.action4 = action4;
        this.action5 = action5;
        this.action6 = action6;
        this.action7 = action7;
        this.action8 = action8;
        this.action9 = action9;
        this.action10 = action10;
        this.action11 = action11;
        this.callback1 = callback1;
        this.action12 = action12;
        this.action13 = action13;
        this.callback2 = callback2;
        this.action14 = action14;
        this.action15 = action15;
        this.firstFlags = firstFlags;
        this.secondFlags = secondFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Composer composer = (Composer) o;
        int changedFirst;
        switch (kind) {
            case 0: {
                ((Integer) o1).getClass();
                // For example, firstFlags 8 becomes 9 and secondFlags 8 stays 8 before each goes
                // through updateChangedFlags.
                changedFirst = ComposeRuntime.updateChangedFlags(firstFlags | 1);
                int changedSecond = ComposeRuntime.updateChangedFlags(secondFlags);
                functions.Function0 action14 = this.action14;
                functions.Function0 action15 = this.action15;
                RouteDetailScreensKt.RouteDetailContent(config, action1, action2, action3, action4, action5,
                        action6, action7, action8, action9, action10, action11, callback1, action12, action13,
                        callback2, action14, action15, composer, changedFirst, changedSecond);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 lands here and repeats the case 0 call unchanged.
            default: {
                ((Integer) o1).getClass();
                changedFirst = ComposeRuntime.updateChangedFlags(firstFlags | 1);
                int changedSecond = ComposeRuntime.updateChangedFlags(secondFlags);
                functions.Function0 action14 = this.action14;
                functions.Function0 action15 = this.action15;
                RouteDetailScreensKt.RouteDetailContent(config, action1, action2, action3, action4, action5,
                        action6, action7, action8, action9, action10, action11, callback1, action12, action13,
                        callback2, action14, action15, composer, changedFirst, changedSecond);
                return Unit.INSTANCE;
            }
        }
    }
}
