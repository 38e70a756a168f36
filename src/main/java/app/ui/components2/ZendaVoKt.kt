/*
 * Compose building blocks for a list of charging cards: ZendaVoScreen hands a LoadingContentState
 * to LoadingContentError, which shows a shimmer while loading, a hint text on error, and
 * OverviewContent once a ChargingCardOverview is loaded. OverviewContent lays each card out in a
 * lazy list inside ZendaVoContainer, whose header and body reuse the same StatusRow,
 * CardNumberText and StatusLabel pieces. User taps travel one way only, as
 * ZendaVoListByTypeViewModel.Event values passed to the event callback that both action buttons
 * receive. Colours, spacing and text styles come from the LocalColors, LocalDimensions and
 * LocalTypography composition locals.
 */
@file:JvmName("ZendaVoKt")

package app.ui.components2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import cardmodel.ChargingCardOverview
import app.zendavo.ZendaVoOverviewItem
import common.CardDetailsState
import common.HeaderCard
import common.Sections
import common.cardListArrangement
import common.shimmer
import components.PrimaryButton
import app.screens2.SecondaryButton
import image.ImageSource
import image.RemoteImage
import state.CardActionsState
import app.theme2.LocalColors
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.theme2.body
import app.theme2.caption
import app.theme2.label
import app.theme2.negative
import app.theme2.onSurfaceDisabled
import app.theme2.positive
import ui.loadingcontent.LoadingContentError
import ui.loadingcontent.LoadingContentState

const val NONE: Int = 0

/**
 * Passes three slot lambdas to Sections in this order: the service name, a container around the
 * card number, and a container around the status row; how Sections places them on screen is
 * decided by Sections.
 */
@Composable
fun ContentSection(
    state: CardDetailsState,
    item: ZendaVoOverviewItem,
    event: (ZendaVoListByTypeViewModel.Event) -> Unit
) {
    Sections(
        { ServiceNameText(item) },
        { ZendaVoContainer(item, event) { CardNumberText(item) } },
        { ZendaVoContainer(item, event) { StatusRow(item) } }
    )
}

@Composable
fun ShimmerPlaceholder() {
    // Same 1.586 width-to-height ratio as ZendaVoImage, so the placeholder occupies exactly
    // the space the loaded image will take and nothing shifts when it arrives.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(LocalDimensions.current.small))
            .aspectRatio(1.586f)
            .shimmer()
            .background(Color(0xFF9F9F9E))
    ) {}
}

@Composable
fun OverviewContent(
    overview: ChargingCardOverview,
    event: (ZendaVoListByTypeViewModel.Event) -> Unit
) {
    // fillMaxSize plus the background colour make the list cover the whole area even with few or
    // no cards; an empty cards list just shows the background.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalColors.current.background),
        verticalArrangement = cardListArrangement
    ) {
        // Each card becomes one ZendaVoContainer; CardNumberText and StatusRow are emitted in
        // sequence into its content slot, so their arrangement depends on how HeaderCard lays out
        // that slot.
        items(overview.cards) { card ->
            ZendaVoContainer(card, event) {
                CardNumberText(card)
                StatusRow(card)
            }
        }
    }
}

/**
 * Declared on ColumnScope so Modifier.align can centre the button horizontally; it must therefore
 * be called inside a Column, as ZendaVoScreen does.
 */
@Composable
fun ColumnScope.OptionalLabel(
    actions: CardActionsState,
    event: (ZendaVoListByTypeViewModel.Event) -> Unit
) {
    // When showPrimaryAction() is false nothing is emitted, so the Column reserves no space for
    // the button.
    if (actions.showPrimaryAction()) {
        PrimaryButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(2131887701),
            onClick = { event(ZendaVoListByTypeViewModel.Event.PrimaryActionClicked) }
        )
    }
}

@Composable
fun ZendaVoContainer(
    item: ZendaVoOverviewItem,
    event: (ZendaVoListByTypeViewModel.Event) -> Unit,
    content: @Composable () -> Unit
) {
    val containerColor = LocalColors.current.surface
    val shape = RoundedCornerShape(LocalDimensions.current.large)
    // Arguments are positional: the header slot always shows the item's StatusRow, followed by the
    // rounded shape, null, the surface colour and false; the trailing lambda fills the body with
    // the caller's content.
    HeaderCard(
        { StatusRow(item) },
        shape,
        null,
        containerColor,
        false
    ) {
        content()
    }
}

@Composable
fun CardNumberText(item: ZendaVoOverviewItem) {
    Text(
        text = item.cardNumber,
        modifier = Modifier.testTag("charging_card_number"),
        style = LocalTypography.current.body,
        color = LocalColors.current.onSurface
    )
}

@Composable
fun ZendaVoImage(request: ImageSource) {
    // Loading and error both fall back to ShimmerPlaceholder, so a failed download keeps showing
    // the grey shimmering box rather than an error graphic. The 1.586 aspect ratio fixes the
    // height from the width: a 320 dp wide image is about 201.8 dp tall.
    RemoteImage(
        Modifier
            .testTag("charging_card_image")
            .aspectRatio(1.586f),
        request,
        "Charging Card Image",
        contentScale = ContentScale.Crop,
        loading = { ShimmerPlaceholder() },
        error = { ShimmerPlaceholder() }
    )
}

@Composable
@JvmName("StatusLabel")
fun StatusLabel(
    text: String,
    enabled: Boolean,
    icon: Painter,
    color: Color,
    modifier: Modifier = Modifier
) {
    // A disabled label emits nothing at all, not a greyed-out version, and the caller's modifier,
    // padding included, goes with it.
    if (enabled) {
        Row(
            modifier = modifier.padding(vertical = LocalDimensions.current.extraSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = icon,
                contentDescription = null,
                colorFilter = ColorFilter.tint(color)
            )
            Spacer(Modifier.width(LocalDimensions.current.small))
            Text(
                text = text,
                modifier = Modifier.testTag("charging_card_type"),
                style = LocalTypography.current.label,
                color = color
            )
        }
    }
}

@Composable
fun StatusRow(item: ZendaVoOverviewItem) {
    // Inactive cards dim both labels with onSurfaceDisabled; the item's flags then decide
    // separately which labels appear.
    val color = if (item.isActive) {
        LocalColors.current.onSurface
    } else {
        LocalColors.current.onSurfaceDisabled
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The end padding sits on the first label only, separating the two when both are shown; if
        // only the first is enabled the padding still trails it.
        StatusLabel(
            modifier = Modifier.padding(end = LocalDimensions.current.medium),
            text = stringResource(2131887718),
            enabled = item.isPrimaryFeatureEnabled,
            icon = painterResource(2131231628),
            color = color
        )
        StatusLabel(
            text = stringResource(2131887719),
            enabled = item.isBranded,
            icon = painterResource(2131231370),
            color = color
        )
    }
}

/**
 * Used as ZendaVoScreen's error content, so this text is what users see when loading fails.
 */
@Composable
fun ZendaVoHint() {
    Text(
        modifier = Modifier.padding(horizontal = LocalDimensions.current.large),
        text = stringResource(2131887704),
        style = LocalTypography.current.body,
        color = LocalColors.current.onSurfaceVariant
    )
}

@Composable
fun ZendaVoFooter() {
    Text(
        modifier = Modifier.padding(horizontal = LocalDimensions.current.large),
        text = stringResource(2131887710),
        style = LocalTypography.current.caption,
        color = LocalColors.current.onSurface
    )
}

@Composable
fun ColumnScope.OptionalSubtitle(
    actions: CardActionsState,
    event: (ZendaVoListByTypeViewModel.Event) -> Unit
) {
    // Mirrors OptionalLabel for the secondary action; it needs a ColumnScope for the same
    // alignment reason and emits nothing when showSecondaryAction() is false.
    if (actions.showSecondaryAction()) {
        SecondaryButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(2131887758),
            onClick = { event(ZendaVoListByTypeViewModel.Event.SecondaryActionClicked) },
            fullWidth = true
        )
    }
}

@Composable
fun StatusIcon(active: Boolean) {
    // Both painters are resolved on every composition whatever the state; the choice between them
    // happens in the Image call below.
    val activeIcon = painterResource(2131231471)
    val inactiveIcon = painterResource(2131231477)
    // Active maps to the positive colour and inactive to the negative colour, paired with the
    // matching icon chosen below.
    val tint = if (active) {
        LocalColors.current.positive
    } else {
        LocalColors.current.negative
    }
    Image(
        painter = if (!active) inactiveIcon else activeIcon,
        contentDescription = null,
        colorFilter = ColorFilter.tint(tint)
    )
}

@Composable
fun ZendaVoStatus(active: Boolean) {
    // The same flag picks both the string here and the icon in StatusIcon, so text and icon always
    // agree.
    val status = if (active) stringResource(2131887715) else stringResource(2131887716)
    Row(verticalAlignment = Alignment.CenterVertically) {
        StatusIcon(active)
        Spacer(Modifier.width(LocalDimensions.current.small))
        Text(
            text = status,
            modifier = Modifier.testTag("charging_card_overview_status"),
            style = LocalTypography.current.label,
            color = LocalColors.current.onSurfaceVariant
        )
    }
}

@Composable
fun ServiceNameText(item: ZendaVoOverviewItem) {
    // Unbranded items show no service name; the Text is not emitted, so it takes no space.
    if (item.isBranded) {
        Text(
            text = item.serviceName,
            modifier = Modifier.testTag("charging_card_overview_service_name"),
            style = LocalTypography.current.label,
            color = LocalColors.current.onSurfaceVariant
        )
    }
}

@Composable
fun ZendaVoScreen(
    uiState: LoadingContentState,
    event: (ZendaVoListByTypeViewModel.Event) -> Unit
) {
    // The loaded value must be a ChargingCardOverview; the unchecked cast in the content lambda
    // throws ClassCastException otherwise.
    LoadingContentError(
        uiState,
        loadingContent = { ShimmerPlaceholder() },
        errorContent = { ZendaVoHint() },
        content = { overview -> OverviewContent(overview as ChargingCardOverview, event) },
        topBar = { (value as? CardActionsState)?.let { actions ->
            Column {
                // The top bar appears only when value is a CardActionsState; otherwise the safe
                // cast gives null and let skips the Column. Inside, the primary button is placed
                // above the secondary one, each shown only when its action flag allows.
                OptionalLabel(actions, event)
                OptionalSubtitle(actions, event)
            }
        } }
    )
}
