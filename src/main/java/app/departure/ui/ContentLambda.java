/*
 * Stores every argument of one composable call, plus its two changed-flag words, so invoke can
 * replay that call with whatever composer it is given. The first constructor sets kind 0 and
 * replays DepartureTimerScaffold with a ChargingScreenState and a mix of function types. The
 * second sets kind 1 and replays FabMenuContent with eleven one-argument functions. Fields are
 * typed loosely so both argument sets fit, and each branch casts them back to the types its callee
 * expects.
 */
package app.departure.ui;

import app.charging.ui2.ChargingScreenState;
import app.ui10.DepartureTimerKt;
import app.ui9.MapLocationComposables;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Function;
import kotlin.Unit;

public final class ContentLambda implements Function2 {

    /**
     * Fixed by whichever constructor ran; invoke casts the fields according to it, so each
     * constructor only works with its own branch.
     */
    public final int kind;
    public final Object scope;
    public final Function1 state;
    public final Function theme;
    public final Function locale;
    public final Function1 onClick;
    public final Function shape;
    public final Function color;
    public final Function label;
    public final Function1 modifier;
    public final Function fill;
    public final Function extra;
    /**
     * The changed bitmasks captured at creation; invoke passes each through updateChangedFlags
     * before handing it on, and ignores the changed argument it receives.
     */
    public final int flagsA;
    public final int flagsB;

    /**
     * Arguments are stored in the same positions invoke later passes them to
     * DepartureTimerScaffold, so the parameter order here must track that function's signature.
     */
    public ContentLambda(ChargingScreenState scope, Function1 state, Function0 theme, Function0 locale,
                         Function1 onClick, Function0 shape, Function0 color, Function2 label,
                         Function1 modifier, Function0 fill, Function0 extra, int changedLo, int changedHi) {
        super();
        this.kind = 0;
        this.scope = scope;
        this.state = state;
        this.theme = theme;
        this.locale = locale;
        this.onClick = onClick;
        this.shape = shape;
        this.color = color;
        this.label = label;
        this.modifier = modifier;
        this.fill = fill;
        this.extra = extra;
        this.flagsA = changedLo;
        this.flagsB = changedHi;
    }

    /**
     * Field names do not describe roles here: the fourth argument goes into scope and the eleventh
     * into label. Invoke passes the fields back in the same order, which lines up with
     * FabMenuContent's parameters.
     */
    public ContentLambda(Function1 state, Function1 onClick, Function1 modifier, Function1 scope,
                         Function1 theme, Function1 locale, Function1 shape, Function1 color,
                         Function1 fill, Function1 extra, Function1 label, int changedLo, int changedHi) {
        super();
        this.kind = 1;
        this.state = state;
        this.onClick = onClick;
        this.modifier = modifier;
        this.scope = scope;
        this.theme = theme;
        this.locale = locale;
        this.shape = shape;
        this.color = color;
        this.fill = fill;
        this.extra = extra;
        this.label = label;
        this.flagsA = changedLo;
        this.flagsB = changedHi;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                ((Integer) changed).intValue();
                // The incoming changed value is only unboxed; a non-Integer throws
                // ClassCastException. OR-ing 1 sets the lowest bit before updateChangedFlags:
                // flagsA 0 becomes 1, and flagsA 4 becomes 5.
                int scope = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1 | this.flagsA);

                int changedLo = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flagsB);

                DepartureTimerKt.DepartureTimerScaffold(
                        (ChargingScreenState) this.scope,
                        (Function1) this.state,
                        (Function0) this.theme,
                        (Function0) this.locale,
                        (Function1) this.onClick,
                        (Function0) this.shape,
                        (Function0) this.color,
                        (Function2) this.label,
                        (Function1) this.modifier,
                        (Function0) this.fill,
                        (Function0) this.extra,
                        (Composer) composer, scope, changedLo
                );
                return Unit.INSTANCE;
            }

            default: {
                ((Integer) changed).intValue();
                // Same flag handling as kind 0, applied to the FabMenuContent call.
                int scope = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1 | this.flagsA);

                int changedLo = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flagsB);

                MapLocationComposables.FabMenuContent(
                        (Function1) this.state,
                        (Function1) this.onClick,
                        (Function1) this.modifier,
                        (Function1) this.scope,
                        (Function1) this.theme,
                        (Function1) this.locale,
                        (Function1) this.shape,
                        (Function1) this.color,
                        (Function1) this.fill,
                        (Function1) this.extra,
                        (Function1) this.label,
                        (Composer) composer, scope, changedLo
                );
                return Unit.INSTANCE;
            }
        }
    }
}
