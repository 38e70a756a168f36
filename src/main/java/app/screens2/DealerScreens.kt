/*
 * Builds dealer and payment screens with Jetpack Compose. ChooseScreen creates a
 * PaymentFormViewModel through a factory and, based on its submit-enabled flow, presents either
 * the payment summary or the payment form through the dialog host. DealerSection draws an empty
 * themed box in previews; otherwise it reads ProfileViewModel's state into a card whose tap opens
 * the dealer detail. DealerDetails stacks the header, then either the inactive status or the
 * contact actions, an optional notice message and the labelled contact rows. All of these read the
 * ListenerSet through the private extension properties near the end, and the loading flags drive
 * placeholder modifiers so the same layout also serves as a loading skeleton.
 */
package app.screens2

import app.addressform.Address as Address2
import app.theme2.spacingLarge
import app.theme2.caption
import app.theme2.spacingExtraLarge
import app.theme2.title
import app.theme2.body
import app.theme2.spacingMedium
import app.theme2.spacingSmall
import app.theme2.textSecondary
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import cards.ImageStyle
import cards.describedCard
import components.AppTheme
import components.RemoteImage
import components.isPreview
import components.linePlaceholder
import components.placeholder
import components.shapedPlaceholder
import components.testTagRes
import effects.ObserveEvents
import host.LocalDialogHost
import host.LocalFullScreenDialogs
import host.LocalServiceLocator
import app.textfield.ResourceIcon
import image.RemoteImageLoader
import app.util.listener.ListenerSet
import org.koin.androidx.compose.koinViewModel
import payment.PaymentFormContent
import app.payment.PaymentFormViewModel
import payment.PaymentScreenState
import payment.PaymentSummaryContent
import dealer.state.DealerErrorState
import dealer.state.ProfileViewModel
import theme.LocalDimensions
import theme.LocalSemanticColors
import theme.LocalTypography
import app.R

@Composable
fun ChooseScreen(
    paymentState: PaymentScreenState,
    address: Address2,
    goForward: (Any?) -> Unit,
    goBack: () -> Unit,
) {
    val serviceLocator = LocalServiceLocator.current
    // The factory runs only when no PaymentFormViewModel exists yet for this owner, so the address
    // and callbacks are captured once; a later address or callback does not reach an existing view model.
    val viewModel: PaymentFormViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PaymentFormViewModel(address, goForward, goBack, serviceLocator) as T
        },
    )
    // While this composable is in composition, the system back press goes to the view model
    // instead of the default back navigation.
    BackHandler { viewModel.onBackPressed() }
    // collectAsState recomposes this screen on each new value of isSubmitEnabled, and that value
    // decides which content is presented below.
    val submitEnabled by viewModel.isSubmitEnabled.collectAsState()
    when {
        // While submit is enabled, the summary is presented with false as the host's first
        // argument; otherwise the form is presented with the value from LocalFullScreenDialogs.
        // Both contents receive the same view model instance.
        submitEnabled -> {LocalDialogHost.current.Present(false) { PaymentSummaryContent(paymentState, viewModel) }
        }
        else -> {LocalDialogHost.current.Present(LocalFullScreenDialogs.current) { PaymentFormContent(paymentState, viewModel) }
        }
    }
}

@Composable
fun DisplayTwoLines(
    dealer: ListenerSet?,
    enabled: Boolean,
    firstClick: (String) -> Unit,
    secondClick: (String) -> Unit,
) {
    Column {
        // A missing value falls back to the same string resource in both rows. In that case
        // clickable is false and onClick is null, so the row gets no click handler. The let lambda
        // captures the non-null value, so the callback always receives a String.
        LabeledValueRow(
            title = stringResource(2131886821),
            modifier = Modifier.testTagRes(2131886821).placeholder(enabled),
            value = dealer?.phoneNumber ?: stringResource(2131886431),
            icon = ResourceIcon(2131231530),
            clickable = dealer?.phoneNumber != null,
            onClick = dealer?.phoneNumber?.let { phone -> { firstClick(phone) } },
            horizontalPadding = LocalDimensions.current.screenPadding,
        )
        // DealerDetails passes its isLoading flag here as enabled, so this one flag drives the
        // placeholder modifiers on both rows and on the divider.
        SectionDivider(
            Modifier.padding(horizontal = LocalDimensions.current.screenPadding).linePlaceholder(enabled),
        )
        LabeledValueRow(
            title = stringResource(2131886822),
            modifier = Modifier.testTagRes(2131886822).placeholder(enabled),
            value = dealer?.email ?: stringResource(2131886431),
            icon = ResourceIcon(2131231530),
            clickable = dealer?.email != null,
            onClick = dealer?.email?.let { email -> { secondClick(email) } },
            horizontalPadding = LocalDimensions.current.screenPadding,
        )
    }
}

@Composable
fun DealerSection(modifier: Modifier) {
    // isPreview is checked first, so a preview renders without resolving a ProfileViewModel
    // through Koin.
    val inPreview = isPreview()
    when {
        inPreview -> {ContentFrame(modifier)
        }
        else -> {val viewModel = koinViewModel<ProfileViewModel>()
            viewModel.ObserveEvents()
            // .value reads the state for this composition. The collectAsState subscription
            // recomposes when readState emits, so the button follows each new DealerErrorState.
            val callback = viewModel.readState.collectAsState().value
            // The method reference binds onOpenDealerDetail to this view model instance, so a tap
            // navigates through its dealerSource.
            DealerButton(callback, viewModel::onOpenDealerDetail, modifier)
        }
    }
}

@Composable
fun DealerButton(
    state: DealerErrorState,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The card's text comes from the title resource and state.dealerName, and the same state's
    // isLoading is passed to the card.
    describedCard(
        stringResource(2131889550),
        state.dealerName,
        2131231664,
        modifier,
        onClick = onClick,
        isLoading = state.isLoading,
    )
}

@Composable
fun ContentFrame(modifier: Modifier) {
    // The box has no content, so only the caller's modifier gives it a size; DealerSection shows
    // it in previews.
    AppTheme(darkTheme = false) { Box(modifier) }
}

@Composable
fun ContactActions(
    dealer: ListenerSet?,
    isLoading: Boolean,
    onPhoneClick: (String) -> Unit,
    onEmailClick: (String) -> Unit,
) {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            // Without a contact value the button stays disabled and does nothing.
            val emailAction = dealer?.email?.let { email -> { onEmailClick(email) } } ?: {}
            // Email comes first and phone second, centred and separated by spacingMedium; each
            // button gets a circular placeholder while isLoading is true.
            ActionIconButton(
                iconRes = 2131231738,
                modifier = Modifier.testTagRes(2131231738).shapedPlaceholder(isLoading, CircleShape),
                onClick = emailAction,
                enabled = dealer?.email != null,
            )
            Spacer(Modifier.width(LocalDimensions.current.spacingMedium))
            val phoneAction = dealer?.phoneNumber?.let { phone -> { onPhoneClick(phone) } } ?: {}
            ActionIconButton(
                iconRes = 2131231690,
                modifier = Modifier.testTagRes(2131231690).shapedPlaceholder(isLoading, CircleShape),
                onClick = phoneAction,
                enabled = dealer?.phoneNumber != null,
            )
        }
        Spacer(Modifier.height(LocalDimensions.current.spacingMedium))
    }
}

@Composable
fun EmptyStateMessage() {
    Column {
        Row(modifier = Modifier.padding(horizontal = LocalDimensions.current.screenPadding)) {
            // With no contentDescription, accessibility services skip the icon and read only the
            // text beside it.
            Icon(
                painter = painterResource(2131231478),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = LocalSemanticColors.current.textSecondary,
            )
            Spacer(Modifier.width(6.dp))
            Text(
                text = stringResource(2131886826),
                color = LocalSemanticColors.current.textSecondary,
                style = LocalTypography.current.caption,
            )
        }
        Spacer(Modifier.height(LocalDimensions.current.spacingSmall))
    }
}

@Composable
fun DealerDetails(
    dealer: ListenerSet?,
    imageLoader: RemoteImageLoader,
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    onCallClick: (String) -> Unit = {},
    onMailClick: (String) -> Unit = {},
    onPhoneClick: (String) -> Unit = {},
    onEmailClick: (String) -> Unit = {},
) {
    // The column scrolls vertically, so content taller than the screen stays reachable; the top
    // and bottom padding sit inside the scrolled content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(
                top = LocalDimensions.current.spacingLarge,
                bottom = LocalDimensions.current.spacingExtraLarge,
            ),
    ) {
        DealerHeader(dealer, isLoading, imageLoader)
        // The visibility rules treat a null dealer as not inactive. While loading, the actions and
        // rows show as placeholders and the status stays hidden. For example, a loaded dealer with
        // isActive false shows only the header and its status, while isActive true shows the
        // actions and rows instead.
        AnimatedVisibility(
            visible = dealer != null && !dealer.isActive,
            modifier = Modifier.fillMaxWidth(),
        ) {
            DealerInactiveNotice(dealer)
        }
        AnimatedVisibility(visible = !(dealer != null && !dealer.isActive)) {
            // onCallClick and onMailClick go to the round buttons, while onPhoneClick and
            // onEmailClick go to the labelled rows further down.
            ContactActions(dealer, isLoading, onCallClick, onMailClick)
        }
        // The message shows only for a loaded dealer whose hasNotice is true, regardless of
        // isActive.
        AnimatedVisibility(visible = dealer != null && dealer.hasNotice) {
            EmptyStateMessage()
        }
        AnimatedVisibility(visible = !(dealer != null && !dealer.isActive)) {
            DisplayTwoLines(dealer, isLoading, onPhoneClick, onEmailClick)
        }
    }
}

@Composable
fun DealerHeader(dealer: ListenerSet?, isLoading: Boolean, imageLoader: RemoteImageLoader) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null imageUrl, including while dealer is null, is passed on to RemoteImage unchanged;
        // the circular placeholder covers the avatar while loading.
        RemoteImage(
            dealer?.imageUrl,
            imageLoader,
            ImageStyle.Avatar,
            Modifier.shapedPlaceholder(isLoading, CircleShape),
        )
        Spacer(Modifier.height(LocalDimensions.current.spacingSmall))
        // Placeholder text keeps the skeleton size while the dealer is not loaded.
        Text(
            text = dealer?.name ?: "PlaceholderName",
            modifier = Modifier.placeholder(isLoading),
            style = LocalTypography.current.title,
        )
        // An inactive dealer loses the subtitle, because its status appears in
        // DealerInactiveNotice instead. While dealer is null the line stays, so the skeleton keeps
        // its height.
        if (dealer == null || dealer.isActive) {
            Text(
                text = dealer?.subtitle ?: "PlaceholderName",
                modifier = Modifier.placeholder(isLoading),
                style = LocalTypography.current.body,
            )
        }
        Spacer(Modifier.height(LocalDimensions.current.spacingMedium))
    }
}

// The person these sections show is the user UI model (ContentHelpers.toUiModel, the ListenerSet built by its
// nine-value constructor: user id, send-invitation flag, consent flag, display name, nickname, status label, email,
// phone, profile picture url), read by these names. Assumption: an active person is one whose consent is granted
// (an inactive one shows its status instead of the contact rows), and the notice is the send-invitation flag.
private val ListenerSet.name: String? get() = handler as? String
/**
 * Each as? cast yields null instead of throwing when the underlying value is not a String, and the
 * callers then show their fallback text.
 */
private val ListenerSet.subtitle: String? get() = callback as? String
private val ListenerSet.statusLabel: String? get() = listeners as? String
private val ListenerSet.email: String? get() = flushQueue as? String
private val ListenerSet.phoneNumber: String? get() = pendingEvents as? String
private val ListenerSet.imageUrl: String? get() = lock as? String
/**
 * A false isActive hides the contact actions, the contact rows and the header subtitle, and shows
 * the status text in their place.
 */
private val ListenerSet.isActive: Boolean get() = checkThread
/**
 * hasNotice alone decides whether EmptyStateMessage appears for a loaded dealer.
 */
private val ListenerSet.hasNotice: Boolean get() = released

/** The dealer section's tap: the dealer's details open (the navigator's DealerDetail). */
private fun ProfileViewModel.onOpenDealerDetail() = dealerSource.navigateTo(app.analytics3.ActionKind.DealerDetail)

/** In place of the contact rows of an inactive person: its status. */
@Composable
private fun DealerInactiveNotice(dealer: ListenerSet?) {
    // The text uses screenPadding like the labelled rows, so it lines up with the content it
    // replaces.
    Text(
        text = dealer?.statusLabel ?: stringResource(R.string.dash_placeholder),
        modifier = Modifier.padding(horizontal = LocalDimensions.current.screenPadding),
        color = LocalSemanticColors.current.textSecondary,
        style = LocalTypography.current.body,
    )
}

/**
 * A titled value with its icon: the title over the value, the icon at the end; the row reacts to [onClick] only while
 * [clickable] (and a handler is given).
 */
@Composable
private fun LabeledValueRow(
    title: String,
    modifier: Modifier,
    value: String,
    icon: ResourceIcon,
    clickable: Boolean,
    onClick: (() -> Unit)?,
    horizontalPadding: androidx.compose.ui.unit.Dp,
) {
    // The clickable modifier is added only when both conditions hold, so a row without a value
    // gets no ripple or click semantics. Because it comes before the padding, the padded area is
    // tappable too.
    val click = if (clickable && onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    Row(
        modifier = modifier.fillMaxWidth().then(click)
            .padding(horizontal = horizontalPadding, vertical = LocalDimensions.current.spacingSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width left after the 24dp icon, which pushes
        // the icon to the row's end.
        Column(Modifier.weight(1f)) {
            Text(text = title, color = LocalSemanticColors.current.textSecondary, style = LocalTypography.current.caption)
            Text(text = value, style = LocalTypography.current.body)
        }
        Icon(painter = painterResource(icon.resId), contentDescription = null, modifier = Modifier.size(24.dp))
    }
}

/** A round icon action ([TintedIconButton]), disabled while [enabled] is false. */
@Composable
private fun ActionIconButton(iconRes: Int, modifier: Modifier, onClick: () -> Unit, enabled: Boolean) {
    // The arguments are reordered to TintedIconButton's parameter order: icon, click, modifier,
    // enabled.
    TintedIconButton(iconRes, onClick, modifier, enabled)
}
