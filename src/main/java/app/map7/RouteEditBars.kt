package app.map7

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.R
import app.screens2.PrimaryButton
import app.screens2.StyledText
import app.screens2.loadPainter
import app.textfield.AppTopBar
import app.textfield.BackItem
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.valvaria.RouteEditorState

// The route editor's (RouteEditScreen's) top and bottom bars and a stop's remove button.

/** The editor's title ("Edit route") with a back arrow that runs [onBack]. */
@Composable
fun RouteEditTopBar(onBack: () -> Unit) {
    AppTopBar(R.string.route_edit, BackItem(onClick = onBack))
}

/**
 * Under the stops: the import warning of the route (if any, see [ImportWarning]), the editor's warning (a stop
 * limit, duplicate stops) and the button that applies the edited route ("Done"), enabled while the state allows it.
 */
@Composable
fun RouteEditBottomBar(state: RouteEditorState, onApply: () -> Unit) {
    val dimensions = LocalDimensions.current
    Column(
        modifier = Modifier.fillMaxWidth().padding(dimensions.medium),
        verticalArrangement = Arrangement.spacedBy(dimensions.small),
    ) {
        state.routeImportWarning?.let { ImportWarning(it) }
        state.warning?.let {
            StyledText(
                text = it,
                style = LocalTypography.current.bodySmall,
                color = LocalSemanticColors.current.error,
                modifier = Modifier.testTag("route_edit_warning"),
            )
        }
        PrimaryButton(
            text = stringResource(R.string.route_edit_done),
            onClick = onApply,
            modifier = Modifier.fillMaxWidth().testTag("route_edit_button_apply"),
            enabled = state.isApplyEnabled,
        )
    }
}

/** The button beside a stop that removes it from the route. */
@Composable
fun RemoveStopButton(onClick: () -> Unit) {
    val dimensions = LocalDimensions.current
    Icon(
        painter = loadPainter(R.drawable.ic_close),
        contentDescription = null,
        tint = LocalSemanticColors.current.onSurface,
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(dimensions.small)
            .testTag("route_edit_button_remove_stop"),
    )
}
