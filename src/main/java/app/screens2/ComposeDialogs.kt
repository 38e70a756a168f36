/*
 * Shows a modal dialog whose three actions are forwarded to a view model along with the caller's
 * dismiss callback. DialogWithViewModel gets the view model from Koin, binds it, and passes action
 * lambdas to DialogActions, which wraps DialogContent in ModalDialog. In preview mode it shows
 * placeholder text instead and returns before any view model lookup. A separate row shows an icon
 * and a label, both tinted with the error colour.
 */
@file:JvmName("ComposeDialogs")

package app.screens2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.components.ModalDialog
import app.dialog.DialogViewModel
import app.payment.ui.DialogContent
import app.styles.DialogStyle
import app.theme2.Dimensions
import app.theme2.LocalSemanticColors
import app.theme2.Typography
import app.ui10.ViewModelBinder
import app.ui9.ContentSurface
import app.ui9.isInPreview
import org.koin.androidx.compose.koinViewModel

/** Dialog bound to its view model; previews show [PlaceholderContent] instead. */
@Composable
fun DialogWithViewModel(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returning here means previews never reach the Koin lookup or the binder below.
    if (isInPreview()) {
        PlaceholderContent()
        return
    }
    val viewModel: DialogViewModel = koinViewModel()
    ViewModelBinder(viewModel)
    // Each lambda passes onDismiss through, so the view model, not this composable, receives the
    // callback that closes the dialog.
    DialogActions(
        modifier = modifier,
        onPrimary = { viewModel.onPrimary(onDismiss) },
        onSecondary = { viewModel.onSecondary(onDismiss) },
        onTertiary = { viewModel.onTertiary(onDismiss) },
    )
}

/** Dialog showing the action content; dismissing it calls [onTertiary]. */
@Composable
fun DialogActions(
    modifier: Modifier = Modifier,
    onPrimary: () -> Unit = {},
    onSecondary: () -> Unit = {},
    onTertiary: () -> Unit = {},
) {
    // DialogContent only gets the primary and secondary actions; tertiary is reachable only
    // through this handler.
    ModalDialog({ onTertiary() }, DialogStyle(5)) {
        DialogContent(modifier = modifier, primary = onPrimary, secondary = onSecondary)
    }
}

/** Placeholder content shown in previews */
@Composable
fun PlaceholderContent() {
    ContentSurface {
        Text(
            text = "Dialog content")
    }
}

/** Row with an icon and a label */
@Composable
fun EmptyStateView() {
    Row {
        Icon(
            painter = painterResource(2131231478),
            contentDescription = null,
            tint = LocalSemanticColors.current.error)
        // The spacer width comes from the theme dimensions, so the gap follows the theme.
        Spacer(Modifier.width(Dimensions.current.small))
        Text(
            text = stringResource(2131888726),
            style = Typography.current.labelMedium,
            color = LocalSemanticColors.current.error)
    }
}
