/*
 * Shows a route detail from view-model state. Screen gets ChargeSessionManager from Koin, collects
 * its readState and passes it to Content. Content picks an error dialog, a loading screen,
 * nothing, or the ShowItem header row. User actions flow back as callbacks bound to view-model
 * methods. In preview mode Screen skips the view model and renders Content with a default
 * DetailState. Two helpers format percentages with the default locale's percent format.
 */
@file:JvmName("DetailScreens")

package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.measure.Percentage
import app.places3.ChargeSessionManager
import app.places3.DetailState
import app.places3.RouteDetail
import app.resources.StringResource
import app.route.model.Waypoint
import app.theme2.LocalAppDimensions
import app.ui.base.LoadingScreen
import app.ui.base.ProvideRobotoTheme
import app.ui.base.isPreviewMode
import app.ui.common.BindToLifecycle
import app.ui10.ErrorDialog
import org.koin.androidx.compose.koinViewModel
import java.text.NumberFormat
import app.theme2.minButtonWidth

/**
 * Header row of a route detail: the name opens directions, followed by an action button
 * and, when available, the favourite button.
 */
@Composable
fun ShowItem(
    def: RouteDetail,
    onDirections: (Waypoint) -> Unit,
    onBack: () -> Unit,
    onFavourite: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The lambda binds this detail's waypoint, so the directions callback receives the route's
        // own waypoint.
        LinkButton(def.name, { onDirections(def.waypoint) }, iconRes = 2131231297)
        Row {
            IconActionButton(2131231834, onBack)
            // Without canAddFavourite the right-hand group holds only the action button.
            if (def.canAddFavourite) {
                IconButton(
                    onClick = onFavourite,
                    modifier = Modifier
                        .height(32.dp)
                        .widthIn(min = LocalAppDimensions.current.minButtonWidth)
                        .testTag("place_detail_favourite"),
                ) {
                    FavouriteIcon(def)
                }
            }
        }
    }
}

@Composable
fun Screen() {
    // Previews have no view model, so sample content is shown instead.
    if (isPreviewMode()) {
        DetailPreview()
        return
    }
    val viewModel = koinViewModel<ChargeSessionManager>()
    viewModel.BindToLifecycle()
    // collectAsState recomposes this screen on each new readState value, and .value reads the
    // current snapshot.
    val state = viewModel.readState.collectAsState().value
    Content(
        state = state,
        onDirections = viewModel::onDirections,
        onErrorDismiss = viewModel::onErrorDismiss,
        onFavourite = viewModel::onFavourite,
    )
}

@Composable
fun Content(
    state: DetailState,
    onDirections: (Waypoint) -> Unit = {},
    onErrorDismiss: () -> Unit = {},
    onFavourite: () -> Unit = {},
    onBack: () -> Unit = {},
) {
    // Checks run in priority order: an error shows only the dialog even while loading, loading
    // comes next, and a hidden or detail-less state renders nothing.
    val error = state.error
    if (error != null) {
        ErrorDialog(error, { onErrorDismiss() })
        return
    }
    if (state.isLoading) {
        LoadingScreen()
    } else {
        if (state.isHidden) {
            return
        }
        val detail = state.detail
        if (detail != null) {
            ShowItem(detail, onDirections, onBack, onFavourite)
        }
    }
}

@Composable
fun DetailPreview() {
    ProvideRobotoTheme {
        // What this preview shows depends entirely on DetailState's default values.
        Content(state = DetailState())
    }
}

fun Percentage.formatPercent(): String {
    // The percent format multiplies by 100 and rounds to whole digits by default, so value 42.6
    // becomes 0.426 and shows as 43% in an English locale.
    return NumberFormat.getPercentInstance().format(value / 100f)
}

/**
 * Formats zero as a percentage and puts the given placeholder text in place of the digit.
 */
fun formatZeroPercent(stringResource: StringResource): String {
    val zero = NumberFormat.getPercentInstance().format(0L)
    // Every 0 character is replaced, so an English "0%" becomes the resource text followed by %.
    return zero.replace("0", stringResource.getString(2131886431))
}
