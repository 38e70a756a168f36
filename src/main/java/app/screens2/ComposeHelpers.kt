package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** The confirm dialog (DefaultAlertDialog) under the name and parameter names its callers use. */
object ComposeHelpers {
    /**
     * [title] and [text] with a confirm button [yesText] running [yesAction] and, when [noText] or [dismissText] is
     * given, a second button running [noAction] (else [onDismiss]); dismissing the dialog runs [onDismiss]; [testTag]
     * tags the dialog.
     */
    @Composable
    @JvmStatic
    fun AlertDialog(
        title: String,
        text: String,
        yesAction: () -> Unit,
        yesText: String,
        onDismiss: () -> Unit,
        noText: String? = null,
        noAction: (() -> Unit)? = null,
        dismissText: String? = null,
        testTag: String? = null,
    ) {
        DefaultAlertDialog(
            title,
            text,
            onDismiss,
            yesText,
            yesAction,
            noText ?: dismissText,
            noAction ?: onDismiss,
            if (testTag != null) Modifier.testTag(testTag) else Modifier,
        )
    }

    /**
     * The same dialog for code that holds the composer itself, in the compiled call's argument order
     * ([Dialogs.AlertDialog]): title, text, dismiss request, confirm label, (icon), confirm action, dismiss label,
     * dismiss action and six options left at their defaults.
     */
    @JvmStatic
    fun AlertDialog(
        title: String,
        text: String,
        onDismissRequest: () -> Unit,
        confirmText: String,
        confirmIcon: Any?,
        onConfirm: () -> Unit,
        dismissText: String?,
        onDismiss: (() -> Unit)?,
        option8: Any?,
        option9: Any?,
        option10: Any?,
        option11: Any?,
        option12: Any?,
        option13: Any?,
        composer: Composer?,
    ) {
        Dialogs.AlertDialog(title, text, onDismissRequest, confirmText, confirmIcon, onConfirm, dismissText, onDismiss,
            option8, option9, option10, option11, option12, option13, composer, 0, 0, 0)
    }
}
