package app.modules3;

import app.drive.ui.ActionHandler;
import kotlin.jvm.functions.Function1;

public final class ToggleProvider extends BaseDeviceController {

    public final ActionHandler callback;
    public final boolean enabled;

    /**
     * The flag is fixed at construction and never changes afterwards.
     */
    public ToggleProvider(boolean z) {
        super(1);
        // Assigned before the handler is built, because the handler receives this.
        this.enabled = z;
        this.callback = new ActionHandler(this, 20);
    }

    @Override
    public final Function1 getState() {
        return callback;
    }
}
