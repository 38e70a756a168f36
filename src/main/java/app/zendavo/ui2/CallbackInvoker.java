/*
 * Composable body that renders a switch for a LanveZoContract. switchId picks ClickableSwitch for
 * 0 and PlainSwitch for any other value. Both receive the same data source, click handler and
 * recomputed change flags.
 */
package app.zendavo.ui2;

import app.lanvezo.overview2.LanveZoContract;

import app.capture.ZendaVoSwitchKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.ComposeRuntime;

public final class CallbackInvoker implements Function2 {
    public final int switchId;
    public final LanveZoContract dataSource;
    public final Function1 onClick;
    public final int flags;

    public CallbackInvoker(LanveZoContract dataSource, Function1 onClick, int flags, int switchId) {
        this.switchId = switchId;
        this.dataSource = dataSource;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int switchId = this.switchId;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        switch (switchId) {
            case 0: {
                // The stored flags with the lowest bit forced on, e.g. 4 becomes 5, are passed
                // through updateChangedFlags before the switch is called.
                int changedFlags = ComposeRuntime.updateChangedFlags(flags | 1);
                ZendaVoSwitchKt.ClickableSwitch(
                    dataSource,
                    onClick,
                    composer,
                    changedFlags
                );
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = ComposeRuntime.updateChangedFlags(flags | 1);
                ZendaVoSwitchKt.PlainSwitch(
                    dataSource,
                    onClick,
                    composer,
                    changedFlags
                );
                return Unit.INSTANCE;
            }
        }
    }
}
