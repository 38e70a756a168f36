package app.ui9

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A modal bottom sheet holding [content] (app.ui8's sheet: a swipe down, a tap on the scrim or back calls
 * [onDismiss]), opened fully at once; [hasHandle] shows the drag handle; [verticalScroll] lets the content scroll.
 */
@Composable
fun DismissibleContainer(
    onDismiss: () -> Unit,
    hasHandle: Boolean,
    verticalScroll: Boolean,
    content: @Composable ColumnScope.() -> Unit,
) {
    app.ui8.DismissibleContainer(onDismiss, true, !hasHandle) {
        if (verticalScroll) {
            Column(Modifier.verticalScroll(rememberScrollState()), content = content)
        } else {
            content()
        }
    }
}
