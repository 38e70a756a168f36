package app.textfield;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.toolbar.ToolbarItem;
import java.util.List;
import kotlin.jvm.functions.Function0;

/**
 * Calls the Toolbar composable with an explicit Composer, $changed and $default mask, for the
 * hand-written composer code in Kotlin and Java.
 */
public final class ToolbarKt {
    private ToolbarKt() {
    }

    public static void Toolbar(Modifier modifier, String title, String subtitle, String testTagId01, String testTagId02,
            String testTagId03, ToolbarItem navigation, List<ToolbarAction> actions, boolean showDivider,
            Function0<kotlin.Unit> onTitleClick, Composer composer, int changed, int defaults) {
        Toolbars.Toolbar(modifier, title, subtitle, testTagId01, testTagId02, testTagId03, navigation, actions,
                showDivider, onTitleClick, composer, changed, defaults);
    }
}
