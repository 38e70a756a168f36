/*
 * Bridges a Kotlin Function0 to View.OnClickListener: each click ignores the view and runs arg,
 * whatever id holds.
 */
package app.battery;

import android.view.View;
import kotlin.jvm.functions.Function0;

public final class OnClickAction implements View.OnClickListener {
    public final Function0 arg;
    public final int id;

    public OnClickAction(int id, Function0 arg) {
        this.id = id;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0: {
                // arg must be non-null, since nothing checks it before the call.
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
