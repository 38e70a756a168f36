/*
 * Hosts the pairing-options screen and a health-scan tile. PairingOptionsRoute gets its view model
 * from the dependency container, collects its state and passes that state to
 * PairingOptionsEffects, which runs any pending navigation. The route then hands the same state to
 * the remembered UI effects. HealthScanCard either draws a preview with a default state or
 * resolves its view model through Koin, collects its state and forwards it, with the view model's
 * open action, to HealthScanCardContent, which picks one tile from the status ordinal.
 * ScannerInstructions shows a title and an icon button that calls two callbacks in turn.
 */
@file:JvmName("CheckboxRenderer")
package app.ui9

import app.theme2.LocalTypography
import app.theme2.LocalAppTypography
import app.theme2.title
import app.theme2.LocalSemanticColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.BindViewModelLifecycle
import app.common.collectUiState
import app.components.ResourceIconButton
import app.components.rememberUiEffects
import app.di.injectedViewModel
import app.health.HealthScanUiState
import app.health.HealthScanViewModel
import app.tiles.ActionHealthScanTile
import app.tiles.LinkHealthScanTile
import app.tiles.RetryHealthScanTile
import app.tiles.StaticHealthScanTile
import app.tiles.StatusHealthScanTile
import app.wallboxes.pairingoptions.PrivorioPairingOptionsUiEvent
import app.wallboxes.pairingoptions.PrivorioPairingOptionsUiState
import app.wallboxes.pairingoptions.PrivorioPairingOptionsViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun PairingOptionsEffects(
    goToManualPairing: () -> Unit,
    goToScannerPairing: () -> Unit,
    uiState: PrivorioPairingOptionsUiState,
    onUiEvent: (PrivorioPairingOptionsUiEvent) -> Unit
) {
    // These hold the newest lambdas, so the effect, which is keyed only on uiState, calls the
    // current callback and does not restart when the caller passes new lambdas.
    val currentGoToManualPairing by rememberUpdatedState(goToManualPairing)
    val currentGoToScannerPairing by rememberUpdatedState(goToScannerPairing)

    // Runs the pending navigation of the current state and reports it as handled
    LaunchedEffect(uiState) {
        // Manual pairing wins when both flags are set, so one state triggers at most one
        // navigation.
        if (uiState.navigateToManualPairing) {
            // The handled event goes out before navigating. Any new state the view model emits
            // after it restarts this effect, because the effect is keyed on uiState.
            onUiEvent(PrivorioPairingOptionsUiEvent.NavigationHandled)
            currentGoToManualPairing()
        } else if (uiState.navigateToScannerPairing) {
            onUiEvent(PrivorioPairingOptionsUiEvent.NavigationHandled)
            currentGoToScannerPairing()
        }
    }
}

@Composable
fun HealthScanCardPreview(modifier: Modifier) {
    AppPreviewTheme {
        HealthScanCardContent(uiState = HealthScanUiState(), modifier = modifier)
    }
}

@Composable
fun HealthScanCard(modifier: Modifier) {
    // In preview mode no view model is resolved, and the content is drawn with a default
    // HealthScanUiState.
    if (isInPreview()) {
        HealthScanCardPreview(modifier)
        return
    }
    val viewModel = koinViewModel<HealthScanViewModel>()
    BindViewModelLifecycle(viewModel, true)
    val uiState by viewModel.uiState.collectAsState()
    // The method reference makes every clickable tile call the view model's onOpenHealthScan.
    HealthScanCardContent(uiState, modifier, viewModel::onOpenHealthScan)
}

@Composable
fun HealthScanCardContent(
    uiState: HealthScanUiState,
    modifier: Modifier,
    onOpenHealthScan: () -> Unit = {}
) {
    // Each status position selects its own tile; position 4 shows nothing
    when (uiState.status.ordinal) {
        // Position 0 shows a static tile with no click handler. Positions 1 to 3 show the same
        // title, icon and test tag and differ only in the tile type, and each of them forwards
        // clicks.
        0 -> {
            val title = stringResource(2131890282)
            StaticHealthScanTile(
                iconRes = 2131231784,
                modifier = modifier.withTestTag(2131890282),
                title = title
            )
        }
        1 -> {
            val title = stringResource(2131890282)
            ActionHealthScanTile(
                iconRes = 2131231784,
                modifier = modifier.withTestTag(2131890282),
                title = title,
                onClick = onOpenHealthScan
            )
        }
        2 -> {
            val title = stringResource(2131890282)
            LinkHealthScanTile(
                iconRes = 2131231784,
                modifier = modifier.withTestTag(2131890282),
                title = title,
                onClick = onOpenHealthScan
            )
        }
        3 -> {
            val title = stringResource(2131890282)
            RetryHealthScanTile(
                iconRes = 2131231784,
                modifier = modifier.withTestTag(2131890282),
                title = title,
                onClick = onOpenHealthScan
            )
        }
        // Ordinals 0 to 6 are covered. Any higher ordinal reaches the else branch and throws
        // NoWhenBranchMatchedException.
        4 -> {}
        // Positions 5 and 6 share the status tile. Loading drives both enabled and isLoading. For
        // example, isLoading = true gives enabled = false and isLoading = true. isHighlighted
        // picks the primary color over onTertiary.
        5, 6 -> {
            val title = stringResource(2131890282)
            val enabled = !uiState.isLoading
            val tileModifier = modifier.withTestTag(2131890282)
            val statusColor = if (uiState.isHighlighted) {
                LocalSemanticColors.current.primary
            } else {
                LocalSemanticColors.current.onTertiary
            }
            val isLoading = uiState.isLoading
            StatusHealthScanTile(
                title = title,
                subtitle = uiState.subtitle,
                iconRes = 2131231784,
                modifier = tileModifier,
                enabled = enabled,
                statusColor = statusColor,
                onClick = onOpenHealthScan,
                isLoading = isLoading
            )
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

@Composable
fun ScannerInstructions(
    onIconClick: State<() -> Unit>,
    onDismiss: () -> Unit = {}
) {
    // The width is capped at the screen width in dp before the column fills the space available,
    // so on wide containers it never grows past the screen width.
    Column(
        modifier = Modifier
            .widthIn(max = LocalConfiguration.current.screenWidthDp.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(2131886512),
            style = LocalAppTypography.current.title
        )
        // onIconClick is read through its State at click time, so the latest lambda runs.
        // onDismiss runs after it, and it defaults to doing nothing.
        ResourceIconButton(
            iconRes = 2131231786,
            onClick = {
                onIconClick.value()
                onDismiss()
            }
        )
    }
}

@Composable
fun PairingOptionsRoute(
    goToManualPairing: () -> Unit,
    goToScannerPairing: () -> Unit
) {
    // The lambda asks the injected dependencies for this specific view model.
    val viewModel = injectedViewModel<PrivorioPairingOptionsViewModel> { dependencies ->
        dependencies.privorioPairingOptionsViewModel()
    }
    val uiState by viewModel.uiState.collectUiState()
    // Navigation effects are composed before the remembered UI effects render, and both report
    // back through the same onUiEvent.
    PairingOptionsEffects(goToManualPairing, goToScannerPairing, uiState, viewModel::onUiEvent)
    val uiEffects = rememberUiEffects()
    uiEffects.Render(uiState, viewModel::onUiEvent)
}
