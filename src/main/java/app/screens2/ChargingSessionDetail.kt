/*
 * Renders the detail screen for one charging session, plus a filter chip for a parking screen.
 * ChargingSessionDetail unwraps a LoadingContentState into a QuavoMexDetailUiState and passes it
 * to SessionDetailContent. SessionDetailContent stacks SessionSummary above a list of label/value
 * rows, most of them drawn by DetailRow. User actions leave these composables only through the
 * onEvent callback, as QuavoMexDetailUiEvent values. FilterRoute separately resolves a
 * ParkingViewModel through Koin, binds it and feeds its BadgeState into FilterButton, showing
 * EmptyContent instead when running in a preview.
 */
package app.screens2

import androidx.compose.material3.HorizontalDivider
import app.theme2.label
import app.theme2.headline
import app.theme2.body
import app.theme2.LocalSemanticColors
import androidx.compose.material3.Divider
import app.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.welvivia.detail.QuavoMexDetailUiEvent
import app.welvivia.detail.QuavoMexDetailUiState
import app.textfield.TextChip
import app.format.numberPart
import app.format.unitPart
import app.image.AsyncImage
import app.image.ImageOptions
import app.parking3.BadgeState
import app.parking3.ParkingViewModel
import app.theme2.LocalColors
import app.theme2.LocalTypography
import app.theme2.sectionTitle
import app.ui10.ViewModelBinder
import app.ui9.ContentSurface
import app.ui9.isInPreview
import app.ui9.padModifier
import org.koin.androidx.compose.koinViewModel
import ui.loadingcontent.LoadingContentState
import ui.loadingcontent.wrappedComposable
import app.theme2.caption
import app.theme2.textPrimary
import app.theme2.textSecondary

/**
 * Draws the whole session screen from one state object and sends copy and other actions to
 * onEvent. Background is applied before verticalScroll and padding, so the colour fills the full
 * screen while the 20dp padding scrolls with the content.
 */
@Composable
fun SessionDetailContent(
    state: QuavoMexDetailUiState,
    onEvent: (QuavoMexDetailUiEvent) -> Unit,
) {
    Column(modifier = Modifier
        .fillMaxSize()
        .background(themeColors.background)
        .verticalScroll(rememberScrollState())
        .padding(20.dp)) {
        // The summary (station name, image, energy and duration) sits above the per-session detail
        // rows, inside the same scrolling column.
        SessionSummary(state)
        Column {
            // The section heading text comes from a numeric resource id rather than an R.string
            // constant, so renaming strings will not update it.
            Text(
                text = stringResource(2131887774),
                modifier = Modifier
                    .padding(vertical = 24.dp)
                    .testTag("home_charging_history_detail_charging_session_label"),
                color = themeColors.textPrimary,
                style = themeTypography.sectionTitle,
            )
            // Kotlin picks the DetailRow overload that matches the nullability of
            // formattedStartDateTime; the nullable one shows null as empty text.
            DetailRow(
                label = stringResource(R.string.home_charging_history_detail_session_started),
                labelTag = "home_charging_history_detail_session_started_label",
                value = state.formattedStartDateTime,
                valueTag = "home_charging_history_detail_session_started",
            )
            // Dividers go between rows only, so no divider appears above the first row or below
            // the last one.
            HorizontalDivider()
            DetailRow(
                label = stringResource(R.string.home_charging_history_detail_session_ended),
                labelTag = "home_charging_history_detail_session_ended_label",
                value = state.formattedEndDateTime,
                valueTag = "home_charging_history_detail_session_ended",
            )
            HorizontalDivider()
            // The session id row is built by hand instead of with DetailRow because it puts the
            // label above the value and adds a tappable copy icon.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 gives the text column all the width the icon leaves, so a long id is
                // cut off before it can push the icon off screen.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = stringResource(2131887777),
                        modifier = Modifier.testTag("home_charging_history_detail_session_id_label"),
                        color = themeColors.textPrimary,
                        style = themeTypography.label,
                    )
                    // A long id is cut to one line with an ellipsis; TextAlign.End aligns it to
                    // the right of the text column.
                    Text(
                        text = state.chargingSessionId,
                        modifier = Modifier.testTag("home_charging_history_detail_session_id"),
                        color = themeColors.textSecondary,
                        style = themeTypography.caption,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        textAlign = TextAlign.End,
                    )
                }
                // The clipboard icon has no click ripple or padding of its own, so its tap area is
                // only the image's drawn size.
                Image(
                    painter = painterResource(2131232020),
                    contentDescription = "clipboard",
                    modifier = Modifier.clickable {
                        // Only an event carrying the current id is sent here; the actual copy is
                        // done by whatever handles CopySessionId.
                        onEvent(QuavoMexDetailUiEvent.CopySessionId(state.chargingSessionId))
                    },
                    colorFilter = ColorFilter.tint(themeColors.textPrimary),
                )
            }

            // The divider sits inside the condition together with the row, so hiding
            // authentication leaves no trailing divider.
            if (state.isAuthenticationVisible) {
                HorizontalDivider()
                DetailRow(
                    label = stringResource(R.string.home_charging_history_detail_authentication),
                    labelTag = "home_charging_history_detail_authentication_label",
                    value = state.formattedAuthentication,
                    valueTag = "home_charging_history_detail_authentication",
                )
            }
        }
    }
}

/** A detail row whose value may be missing: a missing value shows as empty text. */
@Composable
@JvmName("DetailRowOrEmpty")
fun DetailRow(label: String, labelTag: String, value: String?, valueTag: String) =
    DetailRow(label = label, labelTag = labelTag, value = value.orEmpty(), valueTag = valueTag)

/**
 * Splits the row width evenly between label and value, because both have weight 1 with fill. For
 * example, a 320dp row gives each side 160dp. A long value is cut to one line with an ellipsis and
 * aligned to the end, while a long label may wrap.
 */
@Composable
fun DetailRow(label: String, labelTag: String, value: String, valueTag: String) {
    Row(
        modifier = Modifier
            .padding(vertical = 20.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label has no maxLines, so it can grow the row's height while the value stays on one
        // line.
        Text(
            text = label,
            modifier = Modifier
                .weight(1f, true)
                .testTag(labelTag),
            color = LocalColors.current.textPrimary,
            style = LocalTypography.current.label,
        )
        Text(
            text = value,
            modifier = Modifier
                .weight(1f, true)
                .testTag(valueTag),
            color = LocalColors.current.textPrimary,
            style = LocalTypography.current.body,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            textAlign = TextAlign.End,
        )
    }
}

/**
 * Headline, privorio image and an energy/duration row; either metric can be hidden independently.
 */
@Composable
fun SessionSummary(
    state: QuavoMexDetailUiState,
) = Column(
    modifier = Modifier.fillMaxWidth(),
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // Fixed spacers set the vertical rhythm of the summary: 24dp above the headline and 32dp
    // around the image.
    Spacer(modifier = Modifier.height(24.dp))
    Text(
        text = state.stationName,
        modifier = Modifier.testTag("home_charging_history_detail_station_name_headline"),
        color = LocalSemanticColors.current.tertiary,
        style = LocalTypography.current.headline,
    )
    Spacer(modifier = Modifier.height(32.dp))
    // The image is fixed at 160dp whatever imageRequest loads, so the metrics below keep their
    // position.
    AsyncImage(
        modifier = Modifier
            .size(160.dp)
            .testTag("home_charging_history_detail_privorio_icon"),
        model = state.imageRequest,
        contentDescription = "privorio image",
        options = ImageOptions(),
    )
    Spacer(modifier = Modifier.height(32.dp))

    // Intrinsic height lets the vertical divider fill the row
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top,
    ) {
        // The energy column is left-aligned when the duration column is also shown, and centred
        // when it is alone. When it is alone, its weight makes it take the full row width.
        if (state.isEnergyVisible) {
            Column(
                modifier = Modifier.weight(1f, true),
                horizontalAlignment = if (state.isDurationVisible) Alignment.Start else Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.home_charging_history_detail_amount_charged),
                    modifier = Modifier.testTag("home_charging_history_detail_amount_charged_label"),
                    color = LocalColors.current.textSecondary,
                    style = LocalTypography.current.body,
                )
                // The same formatted energy string is split by numberPart and unitPart, and the
                // two parts go to ValueWithUnit separately.
                ValueWithUnit(numberPart(state.formattedEnergy), unitPart(state.formattedEnergy))
            }
            // This 16dp spacer appears after the energy column even when the duration is hidden,
            // which adds to the divider's 16dp start padding when both are shown.
            Spacer(modifier = Modifier.width(16.dp))
        }
        // The vertical divider only makes sense between two columns, so it needs both metrics to
        // be visible; fillMaxHeight gives it the height of the taller column.
        if (state.isEnergyVisible && state.isDurationVisible) {
            Divider(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .fillMaxHeight()
                    .width(1.dp)
            )
        }
        // Mirrors the energy column: the duration column is left-aligned next to energy and
        // centred when shown alone.
        if (state.isDurationVisible) {
            Column(
                modifier = Modifier.weight(1f, true),
                horizontalAlignment = if (state.isEnergyVisible) Alignment.Start else Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.home_charging_history_detail_charging_time),
                    modifier = Modifier.testTag("home_charging_history_detail_charging_time_label"),
                    color = LocalColors.current.textSecondary,
                    style = LocalTypography.current.body,
                )
                // The formatted duration is split into number and unit the same way the energy is.
                ValueWithUnit(numberPart(state.formattedDuration), unitPart(state.formattedDuration))
            }
        }
    }
}

/**
 * Connects the parking view model to the filter chip, so the chip shows the view model's badge
 * state and sends taps back to it.
 */
@Composable
fun FilterRoute(
    modifier: Modifier = Modifier,
) {
    // Previews get a placeholder instead of the view model
    if (isInPreview()) {
        // Renders the placeholder, and the return below stops the composable before any view model
        // is resolved.
        EmptyContent()
        return
    }
    // koinViewModel resolves the ParkingViewModel for the current owner, so recompositions reuse
    // one instance.
    val viewModel = koinViewModel<ParkingViewModel>()
    ViewModelBinder(viewModel)
    // collectAsState causes a recomposition each time readState emits, and reading value here
    // passes the latest BadgeState straight to the button.
    val state = viewModel.readState.collectAsState().value
    // The button is always enabled here; taps go directly to onFilter.
    FilterButton(
        badge = state,
        onClick = viewModel::onFilter,
        modifier = modifier,
        enabled = true,
    )
}

/**
 * Draws the filter chip from a BadgeState. The same string resource supplies both the visible chip
 * text and the key passed to padModifier. The chip is never shown as selected, and the two
 * BadgeState fields go unchanged to the chip's badgeText and isReverseLayout parameters.
 */
@Composable
fun FilterButton(
    badge: BadgeState,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled : Boolean = true,
) {
    val contentDescription = stringResource(R.string.park_filter_button)
    TextChip(
        text = contentDescription,
        badgeText = badge.hasBadge,
        onClick = onClick,
        modifier = modifier
            .padModifier(R.string.park_filter_button)
            .testTag("filter"),
        isSelected = false,
        enabled = enabled,
        isReverseLayout = badge.badge,
        leadingIconStart = R.drawable.ic_filter,
    )
}


@Composable
fun EmptyContent(
) {
    ContentSurface(
        isSurfaceVisible = false,
    ) {
    }
}
/**
 * Connects a loading wrapper to the session screen. The loading and empty states draw nothing, the
 * content state is read as a QuavoMexDetailUiState and shown by SessionDetailContent, and a retry
 * request goes out as the Retry event through the same callback.
 */
@Composable
fun ChargingSessionDetail(uiState: LoadingContentState, event: (QuavoMexDetailUiEvent)-> Unit){
    uiState.wrappedComposable<QuavoMexDetailUiState>(
        loading = {},
        empty = {},
        content = { contentState ->
            SessionDetailContent(
                state = contentState,
                onEvent = event,
            )
        },
        onRetry = { event(QuavoMexDetailUiEvent.Retry) },
    )

}

// Builds a lazily evaluated iterator from the given sequence block.
fun <T> iterator(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> = kotlin.sequences.iterator(block)
