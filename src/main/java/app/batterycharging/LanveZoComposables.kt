/*
 * Renders a screen that lists charging certificates and covers its loading, unavailable, error and
 * confirm-dialog states. LanveZoScreen gets a ViewModel from Koin, collects its state flow and
 * passes that state plus ViewModel callbacks into LanveZoContent, which holds no state of its own
 * and picks what to draw from CertificatesState. An error replaces the whole scaffold. Otherwise a
 * pull-to-refresh box shows either the unavailable message or the title and certificate list, with
 * the open-app dialog drawn over it when flagged. Each certificate goes to a card chosen by
 * provider, and taps flow back up through onAction to onCertificateItem.
 */
@file:JvmName("LanveZoComposables")

package app.batterycharging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.charging4.CertificateItem
import app.charging4.CertificatesState
import app.charging4.ChargingStationViewModel
import app.screens2.AlertDialog
import app.screens2.StyledText
import app.screens2.painterResource
import app.screens2.stringResource
import app.textfield.ListItemSurface
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.lifecycle.ObserveLifecycle
import app.ui10.showError
import uikit.showError
import androidx.compose.foundation.layout.Spacer
import app.ui9.ProgressIndicator
import app.ui9.loadingPlaceholder
import app.ui9.resourceTestTag
import org.koin.androidx.compose.koinViewModel
import app.R
import app.charging9.CertificateProvider
import app.charging4.onBack
import app.charging4.onCertificateItem
import app.charging4.onCloseError
import app.charging4.onOpenZensaniaApp
import app.charging4.onZensaniaOpenAppDialogDismiss
import app.charging4.onRefresh
import app.theme2.body
import app.theme2.caption
import app.theme2.headline
import app.theme2.subtitle

/**
 * Height used by the progress indicators in both Title and CertificateList, so the loading blocks
 * stay 84 dp tall.
 */
private val indicatorSize: Dp = 84.dp

@Composable
fun CertificateCard(
    certificateItem: CertificateItem,
    onAction: () -> Unit,
) {
    // Both branches currently draw the same ProviderStatus row; the cards differ only in their
    // test tags.
    when (certificateItem.certificateProvider) {
        CertificateProvider.Zensania -> ZensaniaCard(certificateItem, onAction)
        CertificateProvider.Unspecified -> UnspecifiedCard(certificateItem, onAction)
    }
}

@Composable
fun CertificateList(
    certificates: List<CertificateItem>?,
    isLoading: Boolean,
    onAction: (CertificateItem) -> Unit,
) {
    // The heading stays in the layout while loading and is drawn as a placeholder through
    // loadingPlaceholder(isLoading).
    StyledText(
        modifier =
            Modifier
                .padding(top = LocalDimensions.current.large, bottom = LocalDimensions.current.medium)
                .loadingPlaceholder(isLoading)
                .resourceTestTag(R.string.certificates_list_title),
        style = LocalTypography.current.subtitle,
        text = R.string.certificates_list_title.stringResource(),
    )

    // Loading takes precedence over data, so a non-null list stays hidden while isLoading is true.
    // A null or empty list after loading shows only the heading.
    if (isLoading) {
        ProgressIndicator(
            modifier = Modifier.fillMaxWidth().height(indicatorSize),
        )
    } else if (certificates != null) {
        for (certificateItem in certificates) {
            // The lambda captures the current item, so the parent callback learns which card was
            // tapped. A spacer follows every card, including the last.
            CertificateCard(certificateItem) { onAction(certificateItem) }
            Spacer(Modifier.height(LocalDimensions.current.small))
        }
    }
}

@Composable
fun UnavailableContent() {
    // Vertical scrolling is enabled even for this short centered text so the content can take part
    // in the parent's nested-scroll pull-to-refresh.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        StyledText(
            modifier =
                Modifier.testTag("plug_and_charge_unavailable"),
            style = LocalTypography.current.headline,
            text = R.string.plug_and_charge_unavailable_title.stringResource(),
        )

        StyledText(
            modifier =
                Modifier
                    .padding(top = LocalDimensions.current.small)
                    .testTag("plug_and_charge_unavailable_description"),
            style = LocalTypography.current.body,
            text = R.string.plug_and_charge_unavailable_description.stringResource(),
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun LanveZoScreen() {
    val viewModel: ChargingStationViewModel = koinViewModel()
    viewModel.ObserveLifecycle()
    // collectAsState recomposes the screen each time readState emits a new value.
    val state by viewModel.readState.collectAsState()
    LanveZoContent(
        state = state,
        onBack = viewModel::onBack,
        onCertificateItem = viewModel::onCertificateItem,
        onCloseError = viewModel::onCloseError,
        onOpenZensaniaApp = viewModel::onOpenZensaniaApp,
        onZensaniaOpenAppDialogDismiss = viewModel::onZensaniaOpenAppDialogDismiss,
        onRefresh = viewModel::onRefresh,
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LanveZoContent(
    state: CertificatesState,
    onBack: () -> Unit,
    onCertificateItem: (CertificateItem) -> Unit,
    onCloseError: () -> Unit,
    onOpenZensaniaApp: () -> Unit,
    onZensaniaOpenAppDialogDismiss: () -> Unit,
    onRefresh: () -> Unit,
) {
    // This is called before the error check on every composition, so the remembered refresh state
    // survives switching into and out of the error view. onRefresh runs when a pull is released
    // past the threshold.
    val pullRefreshState = rememberPullRefreshState(state.isRefreshing, onRefresh)

    // Copied to a local val so the null check smart-casts it, since the property itself cannot be
    // smart-cast.
    val error = state.error
    if (error != null) {
        // The error view replaces everything below, including the top bar and the open-app dialog.
        error.showError({ onCloseError() })
    } else {
        Scaffold(
            topBar = {
                LanveZoTopBar(onBack = onBack)
            },
        ) { paddingValues ->
            Box(
                modifier =
                    Modifier
                        .padding(paddingValues)
                        .pullRefresh(pullRefreshState),
            ) {
                // The unavailable flag wins over both loading and the certificate list.
                if (state.isDataUnavailableVisible) {
                    UnavailableContent()
                } else {
                    // Title and list scroll together in one column so the pull gesture reaches
                    // pullRefresh from either.
                    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                        Title(state.title, state.isLoading)
                        CertificateList(state.certificates, state.isLoading, onCertificateItem)
                    }
                }
                // The indicator is declared after the content in the Box, so it draws on top at
                // the top edge. It follows isRefreshing, which is separate from isLoading.
                PullRefreshIndicator(
                    refreshing = state.isRefreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                )
            }
        }

        // Confirm calls onOpenZensaniaApp, while outside taps and Cancel both call the same
        // dismiss callback.
        if (state.isZensaniaOpenAppDialogVisible) {
            AlertDialog(
                title = R.string.openingApp.stringResource(),
                text = R.string.app_confirm_open.stringResource(),
                onDismissRequest = onZensaniaOpenAppDialogDismiss,
                confirmButtonLabel = R.string.action_continue.stringResource(),
                onConfirmHandler = onOpenZensaniaApp,
                cancelButtonLabel = R.string.confirm_cancel.stringResource(),
                onCancelHandler = onZensaniaOpenAppDialogDismiss,
                testTag = "plug_and_charge_open_app_dialog",
            )
        }
    }
}

@Composable
fun ZensaniaCard(
    certificateItem: CertificateItem,
    onAction: () -> Unit,
) {
    ListItemSurface(
        modifier =
            Modifier
                .fillMaxWidth(1f)
                .testTag("plug_and_charge_zensania_card"),
        onClick = onAction,
    ) {
        // The whole surface is clickable, so a tap anywhere on the card calls onAction.
        ProviderStatus(certificateItem)
    }
}

@Composable
fun ProviderStatus(certificateItem: CertificateItem) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Example: statusHighlight true tints both the icon and the text tertiary; false uses
        // onTertiary and shows no icon.
        val providerStatusColor: Color =
            if (certificateItem.statusHighlight) LocalSemanticColors.current.tertiary else LocalSemanticColors.current.onTertiary

        if (certificateItem.statusHighlight) {
            Icon(
                painter = R.drawable.ic_privorio_lanvezo.painterResource(),
                contentDescription = null,
                modifier = Modifier.testTag("plug_and_charge_provider_status_icon"),
                tint = providerStatusColor,
            )
        }

        // The spacer is added even without the icon, so the status text is always indented by
        // extraSmall.
        Spacer(Modifier.width(LocalDimensions.current.extraSmall))

        // A null status renders as an empty caption instead of failing.
        StyledText(
            modifier = Modifier.testTag("plug_and_charge_provider_status"),
            style = LocalTypography.current.caption,
            text = certificateItem.status.orEmpty(),
            color = providerStatusColor,
        )
    }
}

@Composable
fun Title(
    title: String,
    isLoading: Boolean,
) {
    // Uses the same loading swap as CertificateList, so both blocks turn into indicators of equal
    // height together.
    if (isLoading) {
        ProgressIndicator(
            modifier = Modifier.fillMaxWidth().height(indicatorSize),
        )
    } else {
        StyledText(
            modifier = Modifier.testTag("plug_and_charge_title"),
            style = LocalTypography.current.body,
            text = title,
        )
    }
}

@Composable
fun UnspecifiedCard(
    certificateItem: CertificateItem,
    onAction: () -> Unit,
) {
    // Same structure as ZensaniaCard, differing only in its test tag.
    ListItemSurface(
        modifier =
            Modifier
                .fillMaxWidth(1f)
                .testTag("plug_and_charge_unspecified_card"),
        onClick = onAction,
    ) {
        ProviderStatus(certificateItem)
    }
}
