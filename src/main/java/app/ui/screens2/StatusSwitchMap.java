/*
 * Maps UserRole ordinals to switch case numbers, built once at class load.
 */
package app.ui.screens2;

import app.session6.UserRole;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$app$session6$UserRole;

    static {
        // Each write has its own catch, so a missing enum constant only leaves that slot at zero.
        int[] ordinals = new int[UserRole.values().length];
        try {
            UserRole role = UserRole.Primary;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            UserRole role = UserRole.Primary;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$session6$UserRole = ordinals;
    }
}
