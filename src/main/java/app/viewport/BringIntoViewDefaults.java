/*
 * Holds one LookaheadState, created once at class load from ErrorCallbackTask.INSTANCE.
 */
package app.viewport;

import app.ui.action.LookaheadState;
import app.ui9.ReviewComponents;

public abstract class BringIntoViewDefaults {
    public static final LookaheadState defaultSpec = ReviewComponents.createWrapper(ErrorCallbackTask.INSTANCE);
}
