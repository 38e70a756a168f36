package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The screens' buttons and spacer for code that holds the composer itself, in the compiled call's
 * argument order: change flags and default mask first, then modifier, icon, text, action, the
 * composer and the enabled and loading flags.
 */
public final class ScreenCalls {
    private ScreenCalls() {
    }

    public static void OutlinedIconTextButton(int changed, int defaults, Modifier modifier, Integer iconRes, String text, Function0<Unit> onClick, Composer composer, boolean enabled, boolean isLoading) {
        ButtonsKt.OutlinedIconTextButton(text, onClick, modifier, iconRes, enabled, isLoading, composer, changed, defaults);
    }

    public static void TonalTextButton(int changed, int defaults, Modifier modifier, Integer iconRes, String text, Function0<Unit> onClick, Composer composer, boolean enabled, boolean isLoading) {
        DesignComponentsKt.TonalTextButton(text, onClick, modifier, iconRes, enabled, isLoading, composer, changed, defaults);
    }

    public static void ElevatedTextButton(int changed, int defaults, Modifier modifier, Integer iconRes, String text, Function0<Unit> onClick, Composer composer, boolean enabled, boolean isLoading) {
        DesignComponentsKt.ElevatedTextButton(text, onClick, modifier, iconRes, enabled, isLoading, composer, changed, defaults);
    }

    public static void TextButtonWithIcon(int changed, int defaults, Modifier modifier, Integer iconRes, String text, Function0<Unit> onClick, Composer composer, boolean enabled, boolean isLoading) {
        DesignComponentsKt.TextButtonWithIcon(text, onClick, modifier, iconRes, enabled, isLoading, composer, changed, defaults);
    }

    public static void IconButtonContent(int changed, int defaults, Modifier modifier, Integer iconRes, String text, Function0<Unit> onClick, Composer composer, boolean enabled, boolean isLoading) {
        DesignComponentsKt.IconButtonContent(text, onClick, modifier, iconRes, enabled, isLoading, composer, changed, defaults);
    }

    public static void OutlinedButtonContent(int changed, int defaults, Modifier modifier, Integer iconRes, String text, Function0<Unit> onClick, Composer composer, boolean enabled, boolean isLoading) {
        DesignComponentsKt.OutlinedButtonContent(text, onClick, modifier, iconRes, enabled, isLoading, composer, changed, defaults);
    }

    public static void TonalButtonContent(int changed, int defaults, Modifier modifier, Integer iconRes, String text, Function0<Unit> onClick, Composer composer, boolean enabled, boolean isLoading) {
        DesignComponentsKt.TonalButtonContent(text, onClick, modifier, iconRes, enabled, isLoading, composer, changed, defaults);
    }

    /**
     * A settings card row (SettingsToggle) in the compiled call's order: title, three unused slots,
     * the trailing icon, a flag, an unused slot, the action, the horizontal inset in dp and three
     * unused slots.
     */
    public static void CardValue(String title, Object slot1, Object slot2, Object slot3, Object trailingIcon, boolean flag, Object slot6, Function0<Unit> onClick, float horizontalPadding, Object slot9, Object slot10, Object slot11, Composer composer, int changed, int changed1, int defaults) {
        DesignComponentsKt.settingsToggle(title, onClick, null, null, null, trailingIcon, null, null, null, horizontalPadding, 0f, 0f, null, composer, 0, 0, 7644);
    }

    /** The replays of the small design-system pieces, with the flags their restart blocks keep. */
    public static void SmallText(String text, long textColor, long backgroundColor, Modifier modifier, Composer composer, int changed, int defaults) {
        DesignComponentsKt.SmallText(text, textColor, backgroundColor, modifier, composer, changed, defaults);
    }

    public static void TextBlock(String text, long textColor, long backgroundColor, Modifier modifier, Composer composer, int changed) {
        DesignComponentsKt.TextBlock(text, textColor, backgroundColor, modifier, composer, changed, 0);
    }

    public static void TintedIconButton(int iconRes, Function0<Unit> onClick, Modifier modifier, boolean enabled, long tint, Composer composer, int changed, int defaults) {
        DesignComponentsKt.TintedIconButton(iconRes, onClick, modifier, enabled, tint, composer, changed, defaults);
    }

    public static void ColoredIconButton(int iconRes, Function0<Unit> onClick, Modifier modifier, boolean enabled, long containerColor, long tint, Composer composer, int changed, int defaults) {
        DesignComponentsKt.ColoredIconButton(iconRes, onClick, modifier, enabled, containerColor, tint, composer, changed, defaults);
    }

    public static void ButtonWithLabel(String text, Function0<Unit> onClick, Modifier modifier, boolean enabled, Integer icon, app.textfield.MaulButtonColors colors, long contentColor, Composer composer, int changed, int defaults) {
        DesignComponentsKt.ButtonWithLabel(text, onClick, modifier, enabled, icon, colors, contentColor, composer, changed, defaults);
    }

    /** The list gap (VerticalSpacer). */
    public static void VerticalSpacer(int changed, int defaults, Modifier modifier, Composer composer) {
        VerticalSpacerKt.VerticalSpacer(modifier, composer, changed, defaults);
    }

    /**
     * The error screen (ErrorUiComponents.showErrorScreen) in the compiled call's order: test tag,
     * error state, secondary label, cancel action, main action, the composer, the change flags and
     * the default mask (bit 2: secondary label, bit 3: cancel action).
     */
    public static void ErrorScreen(String testTag, ui.loadingcontent.ErrorUiState uiState, String secondaryLabel, Function0<Unit> onCancel, Function0<Unit> onMainCta, Composer composer, int changed, int defaults) {
        app.ui.error.ErrorUiComponents.INSTANCE.showErrorScreen(testTag, uiState, secondaryLabel, onCancel, onMainCta, composer, changed, defaults);
    }
}
