package app.ui10

import androidx.compose.runtime.Composable

/**
 * The legal documents' confirmation as ComposeScreens.DialogContent calls it (the release's class of
 * PrivorioOnboardingDialogs.kt): [ConfirmationScreen] with the primary text as its description and the secondary text
 * as its link ([onOpenUrl] gets it).
 */
object PrivorioOnboardingDialogs {
    @Composable
    fun ConfirmDialog(
        title: String,
        buttonPositiveText: String,
        buttonNegativeText: String,
        description: String?,
        linkText: String?,
        onOpenUrl: (String) -> Unit,
        onPositive: () -> Unit,
        onNegative: () -> Unit,
    ) = ConfirmationScreen(title, buttonPositiveText, buttonNegativeText, description, linkText, onOpenUrl, onPositive, onNegative)
}
