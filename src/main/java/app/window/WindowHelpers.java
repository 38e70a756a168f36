package app.window;

import android.view.Window;

import androidx.annotation.RequiresApi;

/**
 * Window settings that need a newer API level than the dialog's base styling.
 */
public final class WindowHelpers {

    private WindowHelpers() {
    }

    /**
     * From API 29 the system may tint transparent system bars for contrast; an edge-to-edge window
     * keeps them fully transparent.
     */
    @RequiresApi(29)
    public static void configureApi29(Window window) {
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
    }
}
