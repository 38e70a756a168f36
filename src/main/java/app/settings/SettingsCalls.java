package app.settings;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The settings menu's entry for code that holds the composer itself, in the compiled call's
 * argument order: title resource, action, icon, divider flag, test tag, then the composer, the
 * change flags and the default mask (bit 2: icon, bit 3: divider flag).
 */
public final class SettingsCalls {
    private SettingsCalls() {
    }

    public static void Screen(int titleRes, Function0<Unit> onClick, Object icon, boolean showDivider, String testTag, Composer composer, int changed, int defaults) {
        SettingsScreenItemKt.SettingsScreenItem(titleRes, onClick, icon, showDivider, testTag, composer, changed, defaults);
    }
}
