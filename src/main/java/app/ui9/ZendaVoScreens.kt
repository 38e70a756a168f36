/*
 * Builds a Compose detail view for a ParkopediaDetail and maps a card response into overview UI
 * state. DetailSection stacks a header, a fields block, an entrance list, an info table and
 * optional text rows, and adds each one only when its data is present. ItemList and Screen form
 * the entrance part. The callbacks given to DetailSection are passed down unchanged to the child
 * composables that fire them. toCardItems is plain Kotlin: it pairs each card with an image
 * request and chooses between a list state and an add-card state.
 */
@file:JvmName("ZendaVoScreens")
package app.ui9

import app.screens2.StyledText
import app.theme2.body
import app.theme2.title
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import app.charging2.ZendaVoGetResponse
import app.ui.components2.ZendaVoStatus
import app.zendavo.AddCardState
import app.zendavo.CardListState
import app.zendavo.ZendaVoOverviewItem
import app.zendavo.ZendaVoOverviewUiState
import app.detail.DetailHeader
import app.image.NetworkImageRequest
import app.poi.ParkopediaDetail
import app.screens2.VerticalSpacer
import androidx.compose.ui.res.stringResource
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.R

/**
 * Lays out a spacer, then a full-width row with two body-styled string resources. SpaceBetween
 * pushes them to opposite ends, the second text is end-aligned, and the row has medium padding
 * above and below.
 */
@Composable
fun Screen() {
    Column {
        VerticalSpacer()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = LocalDimensions.current.medium,
                    bottom = LocalDimensions.current.medium
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            StyledText(
                text = stringResource(2131887383),
                style = LocalTypography.current.body,
            )
            StyledText(
                text = stringResource(2131887380),
                style = LocalTypography.current.body,
                textAlign = TextAlign.End
            )
        }
    }
}

@Composable
fun DetailSection(
    detail: ParkopediaDetail,
    isNameVisible: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    onOpen: () -> Unit = {},
    onNavigate: () -> Unit = {},
    onNavigateToDetail: (String) -> Unit = {},
    onOpenAmenity: (String?) -> Unit = {},
    onOpenMenu: () -> Unit = {},
    onOpenBuildingEntrances: (String) -> Unit = {},
    onImageView: () -> Unit = {}
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The header is skipped when there are no images, so the fields block becomes the top of
        // the column.
        if (detail.images.isNotEmpty()) {
            DetailHeader(
                detail.images,
                detail.name(),
                onNavigateToDetail
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = LocalDimensions.current.large,
                    horizontal = LocalDimensions.current.medium
                ),
        ) {
            // The label is resolved up front but forwarded only when detail.showActionLabel is
            // true; otherwise DetailFields receives null for actionLabel.
            val actionLabel = stringResource(2131887427)
            // Arguments are positional, and the two literal nulls fill slots this screen leaves
            // empty. onOpen reaches DetailFields as onShare, and onOpenMenu reaches it as
            // onNavigateToPark.
            DetailFields(
                detail.address,
                null,
                detail.openingHours,
                null,
                detail.distance,
                detail.bearing,
                isNameVisible,
                detail.category,
                detail.description,
                onShare = onOpen,
                actionLabel = if (detail.showActionLabel) actionLabel else null,
                onGetDirections = onNavigate,
                onNavigateToPark = onOpenMenu
            )
            // The entrance list appears only when there is at least one entrance, and
            // hasMoreEntrances decides whether ItemList appends the Screen row.
            if (detail.propertyEntrances.isNotEmpty()) {
                ItemList(
                    detail.propertyEntrances,
                    detail.hasMoreEntrances,
                    onOpenBuildingEntrances
                )
            }
            if (!detail.infoTable.isNullOrEmpty()) {
                Column {
                    VerticalSpacer()
                    // The first resource is used only when useAlternateTitle is exactly true;
                    // false and null both select the second.
                    StyledText(
                        text = stringResource(if (detail.useAlternateTitle == true) 2131887267 else 2131887257),
                        style = LocalTypography.current.body,
                        modifier = Modifier.padding(top = LocalDimensions.current.medium)
                    )
                    DetailMap(
                        detail.infoTable,
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = LocalDimensions.current.medium)
                    )
                }
            }

            // Optional rows follow in a fixed order (ticketing, menu link, accessibility), and
            // each is omitted when its value is null.
            detail.ticketingText?.let {
                DetailText(R.string.poi_ticketing, it)
            }

            // The menu URL is shown underlined and, when tapped, is passed as-is to onOpenAmenity.
            detail.openMenuUrl?.let { openMenuUrl ->
                DetailText(
                    2131887270,
                    openMenuUrl,
                    Modifier.clickable { onOpenAmenity(openMenuUrl) },
                    textDecoration = TextDecoration.Underline
                )
            }

            detail.accessibility?.let { accessibility ->
                DetailText(R.string.poi_accessibility, accessibility)
            }
        }
    }
}

@Composable
fun Placeholder(entrance: Any?, onClick: (String) -> Unit) {
    Column {
    }
}

@Composable
fun ItemList(
    places: List<Any?>,
    showSearchHere: Boolean,
    onPlaceSelected: (String) -> Unit,
) {
    Column {
        VerticalSpacer()
        StyledText(
            text = stringResource(2131887273),
            style = LocalTypography.current.title,
            modifier = Modifier.padding(top = LocalDimensions.current.medium)
        )

        // Each place is handed to Placeholder with the selection callback. Spacers go only between
        // entries, so three places get two spacers and none follows the last.
        places.forEachIndexed { index, place ->
            Placeholder(place, onPlaceSelected)

            if (index != places.lastIndex) {
                VerticalSpacer()
            }
        }

        if (showSearchHere) {
            Screen()
        }
    }
}

fun startPadding(start: Dp): PaddingValues = PaddingValues(start = start)

fun toCardItems(
    zendaVoGetResponse: ZendaVoGetResponse,
    userDistanceUiList: List<NetworkImageRequest>
): ZendaVoOverviewUiState {

    val items = ArrayList<ZendaVoOverviewItem>()
    // zip stops at the shorter list and pairs by position, so three cards and two image requests
    // yield only two items, built from the first two cards.
    for ((info, logoRequest) in zendaVoGetResponse.cards.zip(userDistanceUiList)) {
        val startStopAction = zendaVoGetResponse.startStopAction
        val isActive = info.status == ZendaVoStatus.ACTIVE
        // An action is offered only for an ACTIVE card whose isRegistered is explicitly false, and
        // only when the response carries a non-empty startStopAction. A null isRegistered does not
        // qualify.
        val hasAction = info.status == ZendaVoStatus.ACTIVE &&
            info.isRegistered == false &&
            !startStopAction.isNullOrEmpty()

        // Nullable flags are compared with true, so null becomes false. The action string becomes
        // empty when absent and is the same for every item.
        items.add(
            ZendaVoOverviewItem(
                startStopAction.orEmpty(),
                info.name,
                info.description,
                isActive,
                logoRequest,
                info.status == ZendaVoStatus.INACTIVE,
                info.isRegistered == true,
                info.isInProgress == true,
                hasAction,
                info.cardId
            )
        )
    }

    val hasZenreDor = items.isNotEmpty()
    val isLoggedIn = zendaVoGetResponse.isLoggedIn
    // showList is true when the user is logged in or any action string exists; for example, a
    // logged-out response with a null action gives false.
    val showList = isLoggedIn || !zendaVoGetResponse.startStopAction.isNullOrEmpty()
    val hasActions = !zendaVoGetResponse.startStopAction.isNullOrEmpty()

    // Any item selects CardListState; with no items, AddCardState reuses showList as showAddCard.
    // Example: logged out, no cards and action "start" give AddCardState(showAddCard = true,
    // hasActions = true).
    val state = if (hasZenreDor) {
        CardListState(
            showList = showList,
            hasActions = hasActions
        )
    } else {
        AddCardState(
            showAddCard = showList,
            hasActions = hasActions
        )
    }
    return ZendaVoOverviewUiState(
        items,
        state,
    )
}
