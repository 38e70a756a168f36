/*
 * Renders the clickable profile row, adds two clipping modifiers, and maps charging stations into
 * the wallbox overview state. ProfileScreen gets RouteViewModel from Koin, binds it, reads its
 * ProfileState and a qualified ImageClient, and passes them to the stateless ProfileRowContent.
 * That row lays out an avatar, a single-line user name and a chevron. mapWallboxesOverviewUiState
 * turns each station into an item whose action is chosen by status ordinal and whose flags are
 * derived from the station's fields.
 */
package app.screens2

import app.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.qualifier.named

import app.privorio.overview.WallboxesOverviewItem
import app.privorio.overview.WallboxesOverviewUiState
import app.charging7.ChargingAction
import app.battery.ChargingStation
import app.charging.ChargingStatus
import account.profile.ProfileState
import account.profile.RouteViewModel
import app.avatar.AvatarSize
import app.image.NetworkImageRequest
import app.network.ImageClient
import app.ui10.ViewModelBinder.BindLifecycle as BindViewModel
import app.ui9.Avatar
import app.ui9.loadingPlaceholder
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

@Composable
fun ProfileScreen(modifier: Modifier) {
    // checkNotNull throws IllegalStateException when no owner is provided.
    val viewModel = koinViewModel<RouteViewModel>(
        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
    )
    BindViewModel(viewModel, true)
    // RouteViewModel extends the raw BaseViewModel, so the state is read back as its ProfileState.
    val state = viewModel.readState.collectAsState().value as ProfileState
    // The qualifier selects one named ImageClient binding from Koin, and resolution fails if no
    // binding has that name.
    val imageClient = koinInject<ImageClient>(named("bff-api-auth-no-ssl-pinning"))
    // The click callback is remembered per ViewModel so the row gets the same lambda on each
    // recomposition.
    ProfileRowContent(
        state = state,
        imageClient = imageClient,
        modifier = modifier,
        onClick = remember(viewModel) { viewModel::onUserProfile }
    )
}

/**
 * Everything shown comes from the state argument, so the row can be previewed or tested with a
 * plain ProfileState and any click lambda.
 */
@Composable
fun ProfileRowContent(state: ProfileState, imageClient: ImageClient, modifier: Modifier, onClick: () -> Unit) {
    val dimensions = LocalDimensions.current

    // clickable comes before padding, so the padded area is part of the touch target; the test
    // tags name each part for UI tests.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .testTag("profile_row")
            .loadingPlaceholder(state.isLoading)
            .padding(horizontal = dimensions.screenPadding, vertical = dimensions.spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Avatar(
            state.profilePictureUrl,
            imageClient,
            AvatarSize.Medium,
            Modifier.testTag("profile_row_avatar")
        )

        // weight(1f) gives the name all width left after the avatar and chevron, and a long name
        // is cut to one line ending in an ellipsis.
        StyledText(
            text = state.userName,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = dimensions.spacing)
                .testTag("profile_row_user_name"),
            style = LocalTypography.current.bodyLarge,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        // A null contentDescription marks the chevron as decorative, so accessibility services
        // skip it.
        Icon(
            painter = painterResource(R.drawable.chevron_right),
            contentDescription = null,
            modifier = Modifier.testTag("profile_row_chevron_right"),
            tint = LocalSemanticColors.current.outline
        )
    }
}

/**
 * clip = true on the graphics layer cuts drawing to the shape's outline; for example, a circle
 * shape gives round content.
 */
fun Modifier.clipWithShape(shape: Shape): Modifier = graphicsLayer(shape = shape, clip = true)

/**
 * Uses the layer's default rectangle shape, so content is clipped to the layout bounds.
 */
fun Modifier.clipToLayerBounds(): Modifier = graphicsLayer(clip = true)

/**
 * Produces one item per station in input order; an empty list gives no items and a false
 * active-session flag.
 */
fun mapWallboxesOverviewUiState(
    chargingStations: List<ChargingStation>,
    downloadChargingStationImageUseCase: (String) -> NetworkImageRequest
): WallboxesOverviewUiState {
    val items = ArrayList<WallboxesOverviewItem>()
    for (station in chargingStations) {
        val status = station.status
        // Action offered for each charging status, by declaration order
        val action = when (status.ordinal) {
            // Nine ordinals are covered and any other throws; a station with status ordinal 4, for
            // example, gets STOP_CHARGING.
            0, 7 -> ChargingAction.AUTHORIZE_CHARGING
            1, 4, 8 -> ChargingAction.STOP_CHARGING
            2, 3 -> ChargingAction.CHARGING_NOT_POSSIBLE
            5 -> ChargingAction.READY_TO_START
            6 -> ChargingAction.UNKNOWN
            else -> throw NoWhenBranchMatchedException()
        }
        val primaryInfo = station.primaryInfo
        val secondaryInfo = station.secondaryInfo
        // A null isOnline counts as offline, and missing info texts become empty strings with
        // separate presence flags, the secondary flag being passed before the primary one. Each
        // image ID yields one request through the use case.
        items.add(
            WallboxesOverviewItem(
                station.id,
                station.name,
                station.isOnline == true,
                action,
                primaryInfo ?: "",
                secondaryInfo ?: "",
                secondaryInfo != null,
                primaryInfo != null,
                status == ChargingStatus.CHARGING_IN_PROGRESS,
                status == ChargingStatus.PAUSE,
                status == ChargingStatus.CHARGING_NOT_POSSIBLE,
                station.location,
                station.imageIds.map { downloadChargingStationImageUseCase(it) },
                station.hasActiveSession
            )
        )
    }
    // True when at least one station has an active session.
    return WallboxesOverviewUiState(items, chargingStations.any { it.hasActiveSession })
}
