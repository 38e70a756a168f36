@file:JvmName("ServiceScreens")
// The part of ServiceScreens.kt (left out of the build: R8 merged into it the wallbox onboarding's
// success screen, PrivorioSuccessScreen/PrivorioSuccessContent, over app.wallboxes.onboarding.success'
// view model, state and events and app.design.components' screen events, which exist nowhere) that the start
// needs: the service partner's detail screen (ScreenRoute's SCREEN_14) with its cards, the market-specific section,
// the loading skeleton and the window helper, copied (the screen collects its view model's state, readState).
package app.ui9

import app.theme2.LocalTypography
import app.theme2.body
import app.theme2.title
import app.theme2.LocalDimensions
import androidx.compose.material3.HorizontalDivider
import android.os.Build
import android.view.Window
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.booking2.BookingViewModel
import app.booking2.onGoBack
import app.booking2.onServiceBook
import app.booking2.onShowOnMap
import app.booking2.onSelectService
import app.booking2.onRemoveService
import app.booking2.onPhoneNumber
import app.booking2.onWebsite
import app.booking2.onEmail
import app.booking2.onSelectServiceDialogDismiss
import app.booking2.onSelectServiceDialogConfirm
import app.booking2.onOpenMarketSpecificWebsite
import app.booking2.onDismissError
import app.booking2.MarketSpecificState
import app.booking2.ServiceDetailState
import androidx.compose.ui.res.stringResource
import app.screens2.SecondaryButton
import androidx.compose.material3.Text
import app.screens2.TextButton
import app.schedule.OpeningHours
import app.ui.contact.ContactLinkButton
import app.ui.contact.ContactLinkButtonPlaceholder
import app.ui.error.ErrorScreen
import app.lifecycle.ObserveLifecycle
import app.ui.placeholder.shimmerPlaceholder
import app.ui.testing.testTagFromResource
import org.koin.androidx.compose.koinViewModel

/**
 * Loading skeleton shaped like the loaded card, so the layout does not jump when data arrives.
 */
@Composable
fun ServiceDetailEmptyState() {
    Column {
        // Blank lines reserve the height of the text shown once loaded
        Text(
            text = "\n\n",
            modifier = Modifier.fillMaxWidth(0.6f).shimmerPlaceholder(true),
            style = LocalTypography.current.body,
            maxLines = 2,
        )
        Spacer(modifier = Modifier.height(LocalDimensions.current.large))
        // Same label as the remove button so the shimmer box matches its width. The click is a
        // no-op because it is only a placeholder.
        TextButton(
            text = stringResource(2131889573),
            onClick = {},
            modifier = Modifier.shimmerPlaceholder(true, RoundedCornerShape(50)),
        )
        Spacer(modifier = Modifier.height(LocalDimensions.current.extraLarge))
        ContactLinkButtonPlaceholder()
    }
}

@Composable
fun MarketSpecificSection(
    state: MarketSpecificState,
    onClick: () -> Unit,
) {
    Column {
        HorizontalDivider()
        Spacer(modifier = Modifier.height(LocalDimensions.current.large))
        Text(
            text = state.title,
            modifier = Modifier.testTag("service_detail_market_specific_title"),
            style = LocalTypography.current.title,
        )
        Spacer(modifier = Modifier.height(LocalDimensions.current.small))
        Text(
            text = state.text,
            modifier = Modifier.testTag("service_detail_market_specific_text"),
            style = LocalTypography.current.body,
        )
        Spacer(modifier = Modifier.height(LocalDimensions.current.large))
        TextButton(
            text = stringResource(2131889556),
            onClick = { onClick() },
        )
    }
}

@Composable
fun ServiceDetailScreen() {
    val viewModel: BookingViewModel = koinViewModel()
    viewModel.ObserveLifecycle()
    val state by viewModel.readState.collectAsState()
    ServiceDetailContent(
        state = state,
        onGoBack = viewModel::onGoBack,
        onServiceBook = viewModel::onServiceBook,
        onShowOnMap = viewModel::onShowOnMap,
        onSelectService = viewModel::onSelectService,
        onRemoveService = viewModel::onRemoveService,
        onPhoneNumber = viewModel::onPhoneNumber,
        onWebsite = viewModel::onWebsite,
        onEmail = viewModel::onEmail,
        onSelectServiceDialogDismiss = viewModel::onSelectServiceDialogDismiss,
        onSelectServiceDialogConfirm = viewModel::onSelectServiceDialogConfirm,
        onOpenMarketSpecificWebsite = viewModel::onOpenMarketSpecificWebsite,
        onDismissError = viewModel::onDismissError,
    )
}

@Composable
fun ServiceDetailContent(
    state: ServiceDetailState,
    onGoBack: () -> Unit = {},
    onServiceBook: () -> Unit = {},
    onShowOnMap: () -> Unit = {},
    onSelectService: () -> Unit = {},
    onRemoveService: () -> Unit = {},
    onPhoneNumber: (String) -> Unit = {},
    onWebsite: (String) -> Unit = {},
    onEmail: (String) -> Unit = {},
    onSelectServiceDialogDismiss: () -> Unit = {},
    onSelectServiceDialogConfirm: () -> Unit = {},
    onOpenMarketSpecificWebsite: () -> Unit = {},
    onDismissError: () -> Unit = {},
) {
    // An error replaces the whole screen. The early return also skips the bottom bar and the
    // select dialog.
    state.error?.let { error ->
        ErrorScreen(error = error, onDismissError = { onDismissError() })
        return
    }

    Scaffold(
        bottomBar = {
            ServiceBookingBottomBar(state = state, onServiceBook = onServiceBook)
        },
    ) { paddingValues ->
        ScrollableScreenContent(onGoBack, Modifier.padding(paddingValues)) {
            // Both cards share a name; the named arguments pick the overload, so a parameter must
            // not be renamed to match the other one.
            ServiceDetailCard(
                state = state,
                onShowOnMap = onShowOnMap,
                onSelectService = onSelectService,
                onRemoveService = onRemoveService,
            )
            ServiceDetailCard(
                state = state,
                onPhoneNumber = onPhoneNumber,
                onWebsite = onWebsite,
                onEmail = onEmail,
                onOpenMarketSpecificWebsite = onOpenMarketSpecificWebsite,
            )
        }
    }

    // Composed after the Scaffold so the dialog draws over the screen content. Dismiss and the
    // dismiss button share one handler.
    if (state.isSelectServiceDialogVisible) {
        AlertDialog(
            title = stringResource(2131889568),
            content = stringResource(2131889566),
            onDismissRequest = onSelectServiceDialogDismiss,
            confirmText = stringResource(2131889567),
            onConfirmClick = onSelectServiceDialogConfirm,
            dismissText = stringResource(2131886786),
            onDismissClick = onSelectServiceDialogDismiss,
        )
    }
}

/**
 * Address, selection state and the map and select or remove actions.
 */
@Composable
fun ServiceDetailCard(
    state: ServiceDetailState,
    onShowOnMap: () -> Unit,
    onSelectService: () -> Unit,
    onRemoveService: () -> Unit,
) {
    // With no address, nothing is shown and no space is kept for it.
    state.address?.let {
        Text(
            text = it,
            modifier = Modifier.testTag("service_detail_address"),
            style = LocalTypography.current.body,
        )
    }

    // Animates the indicator in and out when this service becomes, or stops being, the selected
    // partner.
    AnimatedVisibility(visible = state.isServiceIdSameAsPartnerId) {
        SelectedServiceIndicator()
    }

    Spacer(modifier = Modifier.height(LocalDimensions.current.extraLarge))
    Row {
        SecondaryButton(
            text = stringResource(2131889559),
            onClick = onShowOnMap,
            modifier = Modifier
                .testTagFromResource(2131889559)
                .padding(end = LocalDimensions.current.medium),
        )

        // Only one of remove or select is ever shown, decided by the same flag as the indicator
        // above. Remove can still be shown disabled.
        if (state.isServiceIdSameAsPartnerId) {
            TextButton(
                text = stringResource(2131889573),
                onClick = onRemoveService,
                modifier = Modifier.testTagFromResource(2131889573),
                enabled = state.isRemovePartnerButtonEnabled,
            )
        } else {
            TextButton(
                text = stringResource(2131889575),
                onClick = onSelectService,
                modifier = Modifier.testTagFromResource(2131889575),
            )
        }
    }
    Spacer(modifier = Modifier.height(LocalDimensions.current.large))
}

/**
 * Opening hours, contact links and the market-specific section. Each part is skipped when its data
 * is absent.
 */
@Composable
fun ServiceDetailCard(
    state: ServiceDetailState,
    onPhoneNumber: (String) -> Unit,
    onWebsite: (String) -> Unit,
    onEmail: (String) -> Unit,
    onOpenMarketSpecificWebsite: () -> Unit,
) {
    if (state.hasOpeningHours) {
        OpeningHours(openingHours = state.openingHours)
    }

    // Each contact button passes its own non-null value to its callback, so callers never get
    // null.
    state.phone?.let {
        ContactLinkButton(
            text = stringResource(2131889564),
            content = it,
            onClick = { onPhoneNumber(it) },
            testIdentifier = "service_detail_phone",
        )
    }

    state.email?.let {
        ContactLinkButton(
            text = stringResource(2131889553),
            content = it,
            onClick = { onEmail(it) },
            testIdentifier = "service_detail_email",
        )
    }

    state.website?.let {
        ContactLinkButton(
            text = stringResource(2131889576),
            content = it,
            onClick = { onWebsite(it) },
            testIdentifier = "service_detail_website",
        )
    }

    // With no market-specific state, the section and its divider are left out entirely.
    state.marketSpecificState?.let {
        MarketSpecificSection(
            state = it,
            onClick = onOpenMarketSpecificWebsite,
        )
    }
}

/**
 * Makes the window content fit inside the system bars when true, or draw edge to edge when false.
 * On API 30 and up this uses the Window method; older versions fall back to system UI visibility
 * flags on the decor view.
 */
fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
    if (Build.VERSION.SDK_INT >= 30) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows)
    } else {
        val decorView = window.decorView
        val systemUiVisibility = decorView.systemUiVisibility
        // 0x700: layout stable, hide navigation and fullscreen layout flags
        decorView.systemUiVisibility = if (decorFitsSystemWindows) {
            // Only these bits are cleared, so any other visibility flags already set are kept.
            systemUiVisibility and 0x700.inv()
        } else {
            // The same bits are added on top of the current flags rather than replacing them.
            systemUiVisibility or 0x700
        }
    }
}
