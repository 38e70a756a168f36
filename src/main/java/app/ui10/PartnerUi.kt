/*
 * Renders a partner tracking screen with Jetpack Compose. PartnerRoute gets BadgeProgressViewModel
 * from Koin, passes it to ViewModelBinder, and collects its progressSettings into a TrackingState.
 * It hands that state and the view model's callbacks to PartnerScaffold. The scaffold picks one
 * accent color from the current item and uses it for the top bar, the bottom bar
 * (PartnerTrackingContent) and the body, which shows the item's subtitle. appendPlaceholders is a
 * separate string helper that builds a comma-separated run of question marks.
 */
@file:JvmName("PartnerUi")
package app.ui10

import app.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.BadgeProgressViewModel
import app.account.onClose
import app.account.CampaignItem
import app.account.ItemStatus
import app.account.TrackingState
import app.screens2.PrimaryButton
import app.screens2.SecondaryButton
import app.screens2.styled
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.ui.generic.ScreenContent
import app.screens2.TextStyleComponents
import org.koin.androidx.compose.koinViewModel

@Composable
fun PartnerTrackingContent(
    state: TrackingState,
    backgroundColor: Color,
    onStartTracking: (String) -> Unit,
    onStopTracking: (String) -> Unit,
    onSelectPartner: () -> Unit,
) {
    // Returning before ScreenContent emits nothing, so the bottom bar stays empty while the state
    // is not visible.
    if (!state.visible) return
    ScreenContent(backgroundColor = backgroundColor) {
        val item = state.item
        if (item != null) {
            // TrackingItemActions reports whole items, and these lambdas turn them into the
            // id-based callbacks the view model takes.
            TrackingItemActions(
                item = item,
                onStartTracking = { onStartTracking(it.id) },
                onStopTracking = { onStopTracking(it.id) },
            )
        } else {
            // With no item there is nothing to track, so the only action offered is choosing a
            // partner.
            PrimaryButton(
                text = stringResource(R.string.select_partner),
                onClick = onSelectPartner,
            )
        }
    }
}

@Composable
fun MessageRow(message: String) {
    val dimensions = LocalDimensions.current
    val colors = LocalSemanticColors.current
    // Modifier order matters here: clip comes before background so the fill follows the rounded
    // shape, and padding comes after background so the spacing sits inside the colored area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensions.cornerRadius))
            .background(colors.surface)
            .padding(dimensions.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription marks the icon as decorative, since the message text beside it
        // carries the meaning.
        Icon(
            painter = painterResource(R.drawable.ic_partner_spark),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = colors.onSurface,
        )
        Spacer(Modifier.width(dimensions.iconSpacing))
        Text(
            text = message,
            color = colors.onSurface,
            style = LocalTypography.current.bodyMedium,
        )
    }
}

@Composable
fun PartnerRoute() {
    val viewModel = koinViewModel<BadgeProgressViewModel>()
    ViewModelBinder(viewModel)
    // collectAsState recomposes this route on each new value, and .value reads the current
    // snapshot for this pass.
    val state = viewModel.progressSettings.collectAsState().value
    PartnerScaffold(
        state = state,
        onClose = viewModel::onClose,
        onStartTracking = viewModel::onStartTracking,
        onStopTracking = viewModel::onStopTracking,
        onSelectPartner = viewModel::onSelectPartner,
    )
}

@Composable
fun PartnerScaffold(
    state: TrackingState,
    onClose: () -> Unit,
    onStartTracking: (String) -> Unit,
    onStopTracking: (String) -> Unit,
    onSelectPartner: () -> Unit,
) {
    val item = state.item
    // resolveContentColor is used only when an item exists and is accented. A null item or an
    // unaccented one falls back to the theme background, and the result is shared by all three
    // scaffold regions.
    val accentColor = if (item != null && item.accented) {
        resolveContentColor()
    } else {
        LocalSemanticColors.current.background
    }
    Scaffold(
        topBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(accentColor),
            ) {
                IconButton(onClick = onClose) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        },
        bottomBar = {
            PartnerTrackingContent(
                state = state,
                backgroundColor = accentColor,
                onStartTracking = onStartTracking,
                onStopTracking = onStopTracking,
                onSelectPartner = onSelectPartner,
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(accentColor)
                .padding(padding),
        ) {
            // The body stays an empty colored column when there is no item.
            state.item?.let { TrackingItemSubtitle(it) }
        }
    }
}

@Composable
fun TrackingItemActions(
    item: CampaignItem,
    onStartTracking: (CampaignItem) -> Unit,
    onStopTracking: (CampaignItem) -> Unit,
) {
    // Statuses with ordinal 0 and 3 offer starting, ordinal 2 offers stopping; others show nothing.
    when (item.status.ordinal) {
        // The start button is enabled only when the status equals ItemStatus.Active, so any other
        // status reaching this branch shows a disabled button.
        0, 3 -> {
            PrimaryButton(
                text = stringResource(R.string.start_tracking),
                onClick = { onStartTracking(item) },
                enabled = item.status == ItemStatus.Active,
            )
            // The trailing spacer keeps the button apart from whatever ScreenContent places after
            // it.
            Spacer(Modifier.height(LocalDimensions.current.medium))
        }
        2 -> {
            SecondaryButton(
                text = stringResource(R.string.stop_tracking),
                onClick = { onStopTracking(item) },
            )
            Spacer(Modifier.height(LocalDimensions.current.medium))
        }
        else -> {}
    }
}

@Composable
fun TrackingItemSubtitle(item: CampaignItem) {
    val subtitle = item.subtitle
    // isNullOrEmpty also smart-casts subtitle to non-null, so both null and "" render nothing.
    if (!subtitle.isNullOrEmpty()) {
        val highlighted = item.highlighted
        // highlighted takes precedence over selected: a highlighted item gets white text on
        // primary. An item that is only selected gets onSurface text on surfaceVariant, and one
        // that is neither gets no subtitle.
        if (highlighted || item.selected) {
            subtitle.styled(
                style = TextStyleComponents.Small,
                color = if (highlighted) Color.White else LocalSemanticColors.current.onSurface,
                backgroundColor = if (highlighted) LocalSemanticColors.current.primary else LocalSemanticColors.current.surfaceVariant,
            )
            Spacer(Modifier.height(LocalDimensions.current.small))
        }
    }
}

/**
 * Appends count question marks and skips the comma after the last one, so count 3 gives "?,?,?". A
 * count of zero or less appends nothing.
 */
fun appendPlaceholders(count: Int, builder: StringBuilder) {
    var i = 0
    while (i < count) {
        builder.append("?")
        if (i < count - 1) builder.append(",")
        i++
    }
}
