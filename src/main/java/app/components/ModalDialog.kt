package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import app.styles.DialogStyle
import app.ui9.ContentSurface

/** A dialog over the screen: [content] on a surface; back or a tap outside calls [onDismissRequest]. */
@Composable
fun ModalDialog(
    onDismissRequest: () -> Unit,
    style: DialogStyle,
    content: @Composable () -> Unit,
) {
    Dialog(onDismissRequest = onDismissRequest) {
        ContentSurface { content() }
    }
}
