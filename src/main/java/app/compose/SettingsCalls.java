package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.billing.session.QuadaRiaScreens;
import app.screens2.GuestUsersScreenKt;
import app.ui10.LoyaltyScreensKt2;
import app.ui10.SubscriptionsScreenKt;

/**
 * The settings screen's sections, for its list-item code that holds the composer itself (Kotlin
 * lets only composable functions call them); each takes the compiled call's arguments.
 */
public final class SettingsCalls {
    private SettingsCalls() {
    }

    public static void LoyaltyScreen(Modifier modifier, Composer composer, int changed) {
        LoyaltyScreensKt2.LoyaltyScreen(modifier, composer, changed);
    }

    /** The profile row (the user's name and avatar; a tap opens the user profile). */
    public static void ProfileScreen(Modifier modifier, Composer composer, int changed) {
        app.screens2.ProfileScreensKt.ProfileScreen(modifier, composer, changed);
    }

    public static void GuestUsersScreen(int changed, Modifier modifier, Composer composer, boolean withBottomSpacer) {
        GuestUsersScreenKt.GuestUsersScreen(modifier != null ? modifier : Modifier.Companion, withBottomSpacer, composer, changed);
    }

    public static void SubscriptionsEntry(int changed, Modifier modifier, Composer composer, boolean showDivider) {
        SubscriptionsScreenKt.SubscriptionsEntry(modifier, showDivider, composer, changed);
    }

    public static void showLabeledText(String title, String subtitle, String testTag, Composer composer, int changed) {
        QuadaRiaScreens.showLabeledText(title, subtitle, testTag, composer, changed);
    }
}
