/*
 * Renders the payment methods screen: a list of saved cards, a billing address entry and a license
 * plate value, all driven by one view model state. PaymentMethodsScreen gets a DashboardViewModel
 * from Koin, collects its state flow and hands that state plus a set of method references to
 * PaymentMethodsContent, which holds no state of its own. Content shows only the error screen when
 * the state carries an error; otherwise it lays out the cards section, the billing address, the
 * license plate row and the dialogs. Each card row is picked from the card's default and expired
 * flags, and every tap reports the card id upward.
 */
@file:JvmName("PaymentMethodsScreenKt")

package app.koin2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dispatch5.DashboardViewModel
import app.dispatch5.PaymentMethodsState
import app.fuel.PaymentCard
import app.fuel.displayName
import app.locals.LocalIntentEvents
import app.screens2.BackTopBar
import app.screens2.OutlinedIconLabelButton
import app.screens2.OutlinedTextButton
import app.screens2.ProgressIndicator
import app.screens2.SettingsToggle
import app.screens2.StyledText
import app.screens2.Tag
import app.textfield.ResourceIcon
import app.textfield.TagSize
import app.theme2.LocalColors
import app.theme2.LocalSpacing
import app.theme2.LocalTypography
import app.ui10.ErrorScreens
import app.ui10.ViewModelBinder
import androidx.compose.material3.HorizontalDivider
import app.ui9.loadingPlaceholder
import org.koin.androidx.compose.koinViewModel

/**
 * Height of the progress indicator that replaces the card list while the state is loading.
 */
private val MinTouchTarget = 48.dp

/**
 * Emits a title, the value text and an outlined button with no container of its own, so its
 * children land in the caller's Column one under another.
 */
@Composable
fun ActionRow(
    onClick: () -> Unit,
    value: String,
    isLoading: Boolean
) {
    StyledText(
        text = stringResource(2131888676),
        style = LocalTypography.current.sectionTitle
    )
    Spacer(modifier = Modifier.height(LocalSpacing.current.medium))
    // The minimum height keeps the row from collapsing when the value is an empty string, and the
    // placeholder modifier covers it while isLoading is true.
    StyledText(
        text = value,
        modifier = Modifier
            .defaultMinSize(minHeight = LocalSpacing.current.rowMinHeight)
            .fillMaxWidth()
            .loadingPlaceholder(isLoading),
        style = LocalTypography.current.body
    )
    Spacer(modifier = Modifier.height(LocalSpacing.current.medium))
    OutlinedTextButton(
        label = stringResource(2131888679),
        onClick = { onClick() }
    )
}

/**
 * Row for the default card. The tag appears only when canSetDefault is true, which the list passes
 * as items.size > 1; with a single card no tag is drawn. A default card that is also expired gets
 * the expired notice under it here, because the list routes it to this item first.
 */
@Composable
private fun DefaultCardItem(
    card: PaymentCard,
    canSetDefault: Boolean,
    onClick: (String) -> Unit
) {
    Column {
        if (canSetDefault) {
            Tag(
                text = stringResource(2131888683),
                size = TagSize.Small,
                textColor = Color.White,
                backgroundColor = LocalColors.current.accent
            )
        }
        SettingsToggle(
            title = card.displayName(),
            subtitle = card.description.ifEmpty { null },
            leadingIcon = ResourceIcon(R.drawable.logo_visa),
            onClick = { onClick(card.id) }
        )
        if (card.isExpired) {
            SectionHeader()
        }
    }
}

/**
 * Row for a non-default expired card; the expired notice is always drawn under it.
 */
@Composable
private fun PaymentCardRow(
    card: PaymentCard,
    onClick: (String) -> Unit
) {
    SettingsToggle(
        title = card.displayName(),
        subtitle = card.description.ifEmpty { null },
        leadingIcon = ResourceIcon(R.drawable.logo_visa),
        onClick = { onClick(card.id) }
    )
    SectionHeader()
}

@Composable
fun SectionHeader() {
    // The image has a null contentDescription, so accessibility services skip it and only the
    // caption text is announced.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(2131231479),
            contentDescription = null,
            colorFilter = ColorFilter.tint(LocalColors.current.error)
        )
        Spacer(modifier = Modifier.width(LocalSpacing.current.small))
        StyledText(
            text = stringResource(R.string.alt_payment_methods_card_expired),
            style = LocalTypography.current.caption,
        )
    }
}

/**
 * The whole state is taken only to read isLoading for the placeholder; the address text arrives as
 * its own parameter.
 */
@Composable
private fun BillingAddressItem(
    state: PaymentMethodsState,
    address: String,
    onClick: () -> Unit
) {
    StyledText(
        text = stringResource(R.string.alt_payment_methods_billing_address),
        style = LocalTypography.current.sectionTitle
    )
    Spacer(modifier = Modifier.height(LocalSpacing.current.medium))
    SettingsToggle(
        title = stringResource(2131888685),
        modifier = Modifier.loadingPlaceholder(state.isLoading),
        subtitle = address,
        leadingIcon = ResourceIcon(2131231464),
        onClick = onClick
    )
}

/**
 * Collects the flow from LocalIntentEvents and calls onIntent once per emission, ignoring the
 * emitted value. Keying LaunchedEffect on the flow restarts collection if a different flow is
 * provided, and collection is cancelled when this leaves the composition.
 */
@Composable fun BackHandlerEffect(onIntent: () -> Unit) {
    val intentEvents = LocalIntentEvents.current
    LaunchedEffect(intentEvents) {
        intentEvents.collect { onIntent() }
    }
}

@Composable
fun PaymentMethodsScreen() {
    val vm = koinViewModel<DashboardViewModel>()
    ViewModelBinder(viewModel = vm)
    // Each new state emitted by the view model triggers recomposition of this screen.
    val state by vm.state.collectAsState()

    // The reference must match () -> Unit, so the onIntent it picks takes no arguments.
    BackHandlerEffect(onIntent = vm::onIntent)
    PaymentMethodsContent(
        state = state,
        onEditBillingAddress = vm::onEditBillingAddress,
        onEditLicensePlate = vm::onEditLicensePlate,
        onDeleteAccountRequest = vm::onDeleteAccountRequest,
        onDeleteAccountConfirmed = vm::onDeleteAccountConfirmed,
        onDeleteAccountCanceled = vm::onDeleteAccountCanceled,
        onEditCard = vm::onEditCard,
        onShowRemoveCardConfirmation = vm::onShowRemoveCardConfirmation,
        onDismissRemoveCardConfirmation = vm::onDismissRemoveCardConfirmation,
        onRemovePaymentCard = vm::onRemovePaymentCard,
        onGoBack = vm::onGoBack,
        onCloseError = vm::onCloseError,
        onShowCardMenu = vm::onShowCardMenu,
        onHideCardMenu = vm::onHideCardMenu,
        onSetDefault = vm::onSetDefault
    )
}

/**
 * Stateless content: every user action goes out through a callback and every value comes from
 * state, so it can be driven by any PaymentMethodsState.
 */
@Composable
fun PaymentMethodsContent(
    state: PaymentMethodsState,
    onEditBillingAddress: () -> Unit,
    onEditLicensePlate: () -> Unit,
    onDeleteAccountRequest: () -> Unit,
    onDeleteAccountConfirmed: () -> Unit,
    onDeleteAccountCanceled: () -> Unit,
    onEditCard: () -> Unit,
    onShowRemoveCardConfirmation: (String) -> Unit,
    onDismissRemoveCardConfirmation: () -> Unit,
    onRemovePaymentCard: () -> Unit,
    onGoBack: () -> Unit,
    onCloseError: () -> Unit,
    onShowCardMenu: (String) -> Unit,
    onHideCardMenu: () -> Unit,
    onSetDefault: (String) -> Unit,
) {
    // Copied into a local so the null check smart-casts; a property read such as state.error
    // cannot be smart-cast directly.
    val error = state.error
    if (error != null) {
        ErrorScreens.showError(error = error, onClose = { onCloseError() })
        // Returning here skips the Scaffold and the dialogs entirely while an error is shown.
        return
    }

    Scaffold(
        topBar = { BackTopBar(onBack = onGoBack) },
        content = { padding ->
            Column(modifier = Modifier.padding(padding)) {
                // Default and expired rows report their card id through
                // onShowRemoveCardConfirmation, while all other rows report it through
                // onShowCardMenu.
                PaymentCardsSection(
                    showProgress = state.isLoading,
                    onAdd = onEditCard,
                    onSelect = onShowCardMenu,
                    onRequestSetDefault = onShowRemoveCardConfirmation,
                    cards = state.cards
                )
                BillingAddressItem(
                    state = state,
                    address = state.billingAddress,
                    onClick = onEditBillingAddress
                )
                // The license plate is shown through the generic ActionRow, sharing the same
                // loading flag as the other sections.
                ActionRow(
                    onClick = onEditLicensePlate,
                    value = state.licensePlate,
                    isLoading = state.isLoading
                )
            }
            PaymentMethodsDialogs(
                state = state,
                onSetDefault = onSetDefault,
                onHideCardMenu = onHideCardMenu,
                onRemovePaymentCard = onRemovePaymentCard,
                onDismissRemoveCardConfirmation = onDismissRemoveCardConfirmation,
                onDeleteAccountRequest = onDeleteAccountRequest,
                onDeleteAccountConfirmed = onDeleteAccountConfirmed,
                onDeleteAccountCanceled = onDeleteAccountCanceled
            )
        }
    )
}

/**
 * While showProgress is true the progress indicator takes the list's place, but the title and the
 * add card button stay visible and clickable.
 */
@Composable
fun PaymentCardsSection(
    showProgress: Boolean,
    onAdd: () -> Unit,
    onSelect: (String) -> Unit,
    onRequestSetDefault: (String) -> Unit,
    cards: List<PaymentCard>
) {
    StyledText(
        text = stringResource(R.string.alt_payment_methods_title),
        style = LocalTypography.current.sectionTitle,
    )
    Column {
        if (showProgress) {
            Spacer(modifier = Modifier.height(LocalSpacing.current.medium))
            ProgressIndicator(modifier = Modifier.fillMaxWidth().height(MinTouchTarget))
        } else {
            PaymentCardList(
                items = cards,
                onClick = onSelect,
                onRequestSetDefault = onRequestSetDefault
            )
        }
    }
    Spacer(modifier = Modifier.height(LocalSpacing.current.medium))
    OutlinedIconLabelButton(
        label = stringResource(R.string.alt_payment_methods_add_card),
        onClick = { onAdd() }
    )
}

@Composable
private fun PaymentCardList(
    items: List<PaymentCard>,
    onClick: (String) -> Unit,
    onRequestSetDefault: (String) -> Unit
) {
    // The top spacer sits before the first row, even when the list is empty.
    Spacer(modifier = Modifier.height(LocalSpacing.current.medium))
    // The index is only used to decide where dividers go; rows carry no keys, so Compose tracks
    // them by position.
    items.mapIndexed { index, card ->
        when {
            // The default label is only shown when there is more than one card.
            card.isDefault -> DefaultCardItem(card, items.size > 1, onRequestSetDefault)
            // Branch order matters: isDefault is tested first, so a card that is both default and
            // expired is drawn by DefaultCardItem, never by this branch.
            card.isExpired -> PaymentCardRow(card, onRequestSetDefault)
            else -> PaymentCardMenuItem(card, onClick)
        }
        // Dividers go only between rows: three cards give two dividers, and an empty list runs no
        // iterations because lastIndex is -1.
        if (index != items.lastIndex) {
            HorizontalDivider()
        }
    }
}

/**
 * Plain card row whose tap opens the card menu through onShowCardMenu; it uses a different leading
 * icon resource from the default and expired rows.
 */
@Composable
private fun PaymentCardMenuItem(card: PaymentCard, onClick: (String) -> Unit) {
    SettingsToggle(
        title = card.displayName(),
        subtitle = card.description.ifEmpty { null },
        leadingIcon = ResourceIcon(2131231698),
        onClick = { onClick(card.id) }
    )
}
