package app.ui.layout;

import androidx.compose.runtime.Composer;
import app.toolbar.ToolbarItem;
import app.ui.error.AppBarScaffold;
import java.util.List;
import ui.loadingcontent.ViewModelHost;

/**
 * The app bar of a loading-content host for hand-written composer code, which may not call the
 * composable itself: the Composer, the changed flags and the default mask are passed on as the
 * composable's compiled form takes them.
 */
public final class AppBars {

    private AppBars() {
    }

    // onBack and actions take their defaults where the default mask says so.
    public static void showAppBarState(Object host, String title, ToolbarItem onBack, List actions, Composer composer, int changed, int defaults) {
        AppBarScaffold.INSTANCE.showAppBarState((ViewModelHost) host, title, onBack, actions, composer, changed, defaults);
    }
}
