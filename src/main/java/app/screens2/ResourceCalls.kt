package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag

/** The text of this string resource id (`R.string.x.stringResource()`). */
@Composable
fun Int.stringResource(): String = androidx.compose.ui.res.stringResource(this)

/** The painter of this drawable resource id (`R.drawable.x.painterResource()`). */
@Composable
fun Int.painterResource(): Painter = androidx.compose.ui.res.painterResource(this)

/**
 * The screens' alert ([DefaultAlertDialog]) under the names the plug-and-charge screen gives its parts: a confirm
 * button, a cancel button with its own handler, and a test tag on the dialog.
 */
@Composable
fun AlertDialog(
    title: String,
    text: String,
    onDismissRequest: () -> Unit,
    confirmButtonLabel: String,
    onConfirmHandler: () -> Unit,
    cancelButtonLabel: String,
    onCancelHandler: () -> Unit,
    testTag: String,
) {
    DefaultAlertDialog(
        title, text, onDismissRequest, confirmButtonLabel, onConfirmHandler, cancelButtonLabel, onCancelHandler,
        Modifier.testTag(testTag),
    )
}
