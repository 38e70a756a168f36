package app.ui8

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable

/**
 * A modal bottom sheet holding [content]; a swipe down, a tap on the scrim or back calls [onDismiss].
 * [skipPartiallyExpanded] opens it fully at once; [hideDragHandle] leaves out the drag handle.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DismissibleContainer(
    onDismiss: () -> Unit,
    skipPartiallyExpanded: Boolean,
    hideDragHandle: Boolean,
    content: @Composable ColumnScope.() -> Unit,
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = skipPartiallyExpanded)
    if (hideDragHandle) {
        ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState, dragHandle = null, content = content)
    } else {
        ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState, content = content)
    }
}
