/*
 * Bridges a Kotlin Function0 to Android's dialog cancel callback: onCancel ignores the dialog and
 * runs arg, and both id branches do the same.
 */
package app.battery;

import android.content.DialogInterface;
import kotlin.jvm.functions.Function0;

public final class OnCancelAction implements DialogInterface.OnCancelListener {
    public final Function0 arg;
    public final int id;

    public OnCancelAction(int id, Function0 arg) {
        this.id = id;
        this.arg = arg;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (id) {
            case 0: {
                // No null check precedes the call, so a null arg throws NullPointerException when
                // the dialog is cancelled.
                this.arg.invoke();
                return;
            }
            default: {
                this.arg.invoke();
                return;
            }
        }
    }
}
