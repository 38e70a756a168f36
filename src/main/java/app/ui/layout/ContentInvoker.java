/*
 * Function2 that keeps a modifier, a label, an enabled flag, two Function0 callbacks and changed
 * flags. When given a Composer it calls one of two parking-finished-timeout composables with those
 * same arguments: showParkingFinishedTimeout2 for kind 0 and showParkingFinishedTimeout1 for any
 * other kind.
 */
package app.ui.layout;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui10.ParkingScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ContentInvoker implements Function2 {

    public final int kind;
    public final Modifier modifier;
    public final String label;

    public final boolean enabled;

    public final Function0 onClick;
    public final Function0 onLongClick;

    /**
     * The changed flags from construction, reused on every invocation.
     */
    public final int flags;

    /**
     * kind comes last and picks the composable; both Function0 values are passed on in the order
     * they were received.
     */
    public ContentInvoker(Modifier modifier, String label, boolean flag, Function0 function0, Function0 function02,
                          int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.label = label;
        this.enabled = flag;
        this.onClick = function0;
        this.onLongClick = function02;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer0 = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR with 1 forces bit 0 on before updateChangedFlags; for example, flags 6 become
                // 7.
                int k0 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ParkingScreens.showParkingFinishedTimeout2(
                        this.modifier,
                        this.label,
                        this.enabled,
                        this.onClick,
                        this.onLongClick,
                        composer0,
                        k0
                );
                return Unit.INSTANCE;

            default:
                Composer composer1 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Same flag handling as in kind 0.
                int k1 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ParkingScreens.showParkingFinishedTimeout1(
                        this.modifier,
                        this.label,
                        this.enabled,
                        this.onClick,
                        this.onLongClick,
                        composer1,
                        k1
                );
                return Unit.INSTANCE;
        }
    }
}
