package app.modules3;

import app.drive.ui.ActionHandler;
import kotlin.jvm.functions.Function1;

public final class Provider22 extends BaseDeviceController {

    public final ActionHandler callback;

    /**
     * getState always returns the single handler made here with argument 22.
     */
    public Provider22() {
        super(1);
        this.callback = new ActionHandler(this, 22);
    }

    @Override
    public final Function1 getState() {
        return callback;
    }
}
