/*
 * Shows a climate control card driven by a Koin-provided ThermostatViewModel, and maps rewards API
 * models to account UI state. ActiveRewardCard collects the view model's viewState and hands it,
 * with the view model's two callbacks, to ClimateControlContent, which picks one card variant per
 * ViewStateKind. toOrderModel turns a null dealer into a DealerState of nulls and keeps only the
 * first image URL, parsed with java.net.URL, which throws MalformedURLException on a malformed
 * string. toProgressModel derives its numbers from the balance: pointsRequired 500 with xpBalance
 * 200 gives remainingPoints 300 and percentageProgress 0.4, while a balance of 600 gives -100 and
 * 1.2.
 */
@file:JvmName("ClimateControlKt")
package app.ui10

import app.theme2.LocalSemanticColors
import app.theme2.LocalAppColors
import app.theme2.accent
import app.theme2.textSecondary
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.account.ActiveRewardState
import app.account.ActiveRewardStatus
import app.account.AvailableRewardState
import app.account.DealerState
import app.climate4.ThermostatViewModel
import app.climate4.ViewState
import app.climate4.ViewStateKind
import app.ui9.ButtonRenderer.PlainTile as UnsupportedCard
import app.ui9.ButtonRenderer.ControlTile as ClimateSwitchCard
import app.ui9.ButtonRenderer.AlertTile as ErrorCard
import app.ui9.ButtonRenderer.LinkTile as InactiveCard
import app.ui9.ButtonRenderer.Loading as LoadingCard
import app.ui9.ButtonRenderer.NoticeTile as OfflineCard
import app.ui9.TextComposables
import app.ui9.highlightBorder
import app.ui9.shimmer
import org.koin.androidx.compose.koinViewModel
import rewards.ActiveReward
import rewards.AvailableReward
import rewards.RewardStatus

@Composable
fun ActiveRewardCard(modifier: Modifier) {
    // When TextComposables.isAccessibilityEnabled() is true, the fixed preview state is drawn and
    // the function returns before any view model is resolved or observed.
    if (TextComposables.isAccessibilityEnabled()) {
        ActiveRewardCardPreview()
        return
    }

    val viewModel: ThermostatViewModel = koinViewModel()
    ActiveLifecycleEffect(viewModel)
    // collectAsState makes each new viewState value recompose this card.
    val state: ViewState by viewModel.viewState.collectAsState()
    // The accent border is added only when isSelected and isHighlighted are both true; otherwise
    // the caller's modifier passes through unchanged.
    ClimateControlContent(
        state = state,
        modifier = if (state.isSelected && state.isHighlighted) {
            modifier.highlightBorder(LocalAppColors.current.accent)
        } else {
            modifier
        },
        onOpenClimateControl = viewModel::onOpenClimateControl,
        onSwitchChanged = viewModel::onSwitchChanged,
    )
}

/**
 * Renders the climate control card matching the current state kind.
 */
@Composable
fun ClimateControlContent(
    state: ViewState,
    modifier: Modifier = Modifier,
    onOpenClimateControl: () -> Unit = {},
    onSwitchChanged: (Boolean) -> Unit = {}
) {
    // Every visible branch uses the same string resource as its title, and HIDDEN emits nothing,
    // so the card takes no space. LOADING and UNSUPPORTED get no click handler, while ERROR,
    // OFFLINE and INACTIVE open climate control on tap.
    when (state.kind) {
        ViewStateKind.LOADING -> LoadingCard(stringResource(2131886143), modifier)
        ViewStateKind.ERROR -> ErrorCard(stringResource(2131886143), modifier, onClick = onOpenClimateControl)
        ViewStateKind.OFFLINE -> OfflineCard(stringResource(2131886143), modifier, onClick = onOpenClimateControl)
        ViewStateKind.INACTIVE -> InactiveCard(stringResource(2131886143), modifier, onClick = onOpenClimateControl)
        ViewStateKind.HIDDEN -> Unit
        ViewStateKind.UNSUPPORTED -> UnsupportedCard(stringResource(2131886143), modifier)
        // Only the ACTIVE card carries the switch: its checked and enabled state come from the
        // view state, shimmer runs while isUpdating is true, and toggling reports the new Boolean
        // through onSwitchChanged.
        ViewStateKind.ACTIVE -> ClimateSwitchCard(
            stringResource(2131886143),
            state.subtitle,
            state.description,
            state.checked,
            true,
            state.switchEnabled,
            modifier.shimmer(state.isUpdating),
            LocalAppColors.current.textSecondary,
            onCheckedChange = onSwitchChanged,
            onClick = onOpenClimateControl,
        )
    }
}

@Composable
fun ActiveRewardCardPreview() {
    // Draws the content with ViewState.preview and the default no-op callbacks inside the preview
    // theme, so no view model is needed.
    TextComposables.PreviewTheme(false) {
        ClimateControlContent(state = ViewState.preview)
    }
}

/**
 * Maps a rewards API [ActiveReward] to the UI [ActiveRewardState].
 */
fun ActiveReward.toOrderModel(): ActiveRewardState =
    ActiveRewardState(
        id = id,
        name = name,
        dealer = DealerState(
            name = dealer?.name,
            phone = dealer?.phone,
            email = dealer?.email,
            address = dealer?.address?.let { it.formatAddress(singleLine = true) },
        ),
        previewImage = imageUrls.firstOrNull()?.let { java.net.URL(it) },
        redemptionPageUrl = redemptionPageUrl,
        status = status.toStatusModel(),
    )

/**
 * The when has no else branch, so a new RewardStatus case fails to compile until it is mapped
 * here.
 */
fun RewardStatus.toStatusModel(): ActiveRewardStatus = when (this) {
    RewardStatus.AwaitingConfirmation -> ActiveRewardStatus.AwaitingConfirmation
    RewardStatus.WaitingForPickup -> ActiveRewardStatus.WaitingForPickup
    RewardStatus.Cancelled -> ActiveRewardStatus.Cancelled
}

/**
 * Maps a rewards API [AvailableReward] + current [xpBalance] to the UI [AvailableRewardState].
 */
fun AvailableReward.toProgressModel(xpBalance: Int): AvailableRewardState =
    AvailableRewardState(
        id = id,
        name = name,
        rewardPrice = pointsRequired,
        imageUrls = imageUrls,
        remainingPoints = pointsRequired - xpBalance,
        percentageProgress = xpBalance.toFloat() / pointsRequired.toFloat(),
        description = description,
        detailedDescription = detailedDescription,
    )
