/*
 * Replays one of two composable calls with captured arguments each time it is invoked as a
 * Function2 with a Composer and an Integer. The constructor used sets kind, and invoke dispatches
 * on it: 0 calls ActionBar, and any other value calls AToolbarDrive.Content with null as its third
 * argument. Both branches get the stored Modifier, ActionKey and a flag mask.
 */
package app.lambda;

import androidx.compose.ui.Modifier;
import actions.ActionKey;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.screens2.AirConditioningMappers;
import app.ui10.ActionBarKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import toolbar.AToolbarDrive;

public final class ActionAdapter implements Function2 {
    /**
     * Set to 0 by the three-argument constructor and to 1 by the four-argument one.
     */
    public final int kind;
    public final ActionKey key;
    public final int modifier;
    public final Modifier target;

    public ActionAdapter(Modifier modifier, ActionKey actionKey, int i) {
        this.kind = 0;
        this.target = modifier;
        this.key = actionKey;
        this.modifier = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The low bit of the stored mask is set before updateChangedFlags, and the result
                // is the flags value handed to the callee.
                flags = RecomposeScopeImplKt.updateChangedFlags(this.modifier | 1);
                ActionBarKt.ActionBar(this.target, this.key, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                flags = RecomposeScopeImplKt.updateChangedFlags(this.modifier | 1);
                AToolbarDrive.Content(this.target, this.key, null, composer2, flags);
                return Unit.INSTANCE;
        }
    }

    public ActionAdapter(Modifier modifier, ActionKey actionKey, AirConditioningMappers airConditioningMappers, int i) {
        this.kind = 1;
        this.target = modifier;
        this.key = actionKey;
        this.modifier = i;
    }
}
