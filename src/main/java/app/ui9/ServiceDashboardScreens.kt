/*
 * Builds the service dashboard screen in Jetpack Compose from one BookingScreenState.
 * ServiceDashboardViewModelScreen gets an AppointmentViewModel from Koin, collects its readState
 * and hands that state, with the view model's handlers, to ServiceDashboardContent. That function
 * owns the modal bottom sheet state, a coroutine scope and the pull-to-refresh state. It shows
 * either an error dialog alone or the full screen: vehicle data, the service section and status
 * card, a booking bar, and a sheet whose body depends on bottomSheetContent. One-shot show and
 * hide flags from the state drive the sheet, and each flag is reported back through a callback
 * once the animation has been launched. The file-level opt-in is needed because the pull-refresh
 * and modal-sheet APIs imported from androidx.compose.material are marked experimental.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.ui9

import app.theme2.headline
import app.screens2.GuestUserScreens
import app.ui10.ViewModelBinder.BindViewModel
import app.ui10.ActiveLifecycleEffect
import app.booking.model.ServiceBookingItem
import app.theme2.LocalSemanticColors
import app.theme2.LocalDimensions
import app.screens2.StyledText
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.res.stringResource
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import app.booking2.AppointmentViewModel
import app.booking2.AppointmentSelectionType
import app.booking2.BookingScreenState
import app.booking2.ServiceBookingState
import app.booking2.ServiceState
import app.license.SubscriptionLicenseState
import app.screens2.OutlinedTextButton as AppOutlinedButton
import app.screens2.PrimaryButton as AppPrimaryButton
import app.screens2.SecondaryButton as AppSecondaryButton
import app.screens2.TextButton as AppTextButton
import app.screens2.StyledText as HeadlineText
import app.screens2.ItemDefaults
import androidx.compose.material.ModalBottomSheetLayout as ModalSheetLayout
import app.screens2.StatusBadge
import app.screens2.ValueItem
import app.textfield.BadgeSize
import app.textfield.PlainTextItem
import app.textfield.copy
import app.theme2.Dimensions
import app.theme2.SemanticColorDefaults
import app.theme2.TypographyDefaults
import app.ui10.ErrorDialog
import app.components.BottomBarSurface
import app.theme2.badgeContent
import app.theme2.spacingExtraLarge
import app.theme2.spacingLarge
import app.theme2.spacingMedium
import app.theme2.spacingSmall
import app.theme2.textError
import app.theme2.textWarning
import app.ui9.resourceTag as testTagButton
import app.ui9.resourceTag as testTagText
import veltenor.charging.multicharge.kitten.lanvezo.presentation.LocalLanveZoUi
import veltenor.charging.multicharge.kitten.lanvezo.presentation.LanveZoUi
import app.screens2.LoadingOverlay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

abstract class ServiceDashboardScreens : AppAccountScreens {

    /**
     * Both lifecycle hooks are empty overrides, so starting or stopping has no effect here; screen
     * behaviour comes entirely from the companion's composables.
     */
    override fun onStart() {}

    override fun onStop() {}

    companion object {

        /**
         * Shows the booking bar only when both conditions hold. A null serviceState or a hidden
         * service section makes this emit nothing at all, not an empty surface, so no bar can book
         * without a chosen partner.
         */
        @JvmStatic
        @Composable
        fun ServiceDialogHost(
            bookingState: BookingScreenState,
            onBook: () -> Unit
        ) {
            // isServiceSectionVisible is the same flag ServiceDashboardLayout checks, so the bar
            // and the service section appear and disappear together.
            if (bookingState.serviceState != null && bookingState.isServiceSectionVisible) {
                BottomBarSurface {
                    ServiceBookingBar(onBook = onBook, state = bookingState)
                }
            }
        }

        /**
         * Body of the select-partner sheet. Each button hides the sheet through the caller's scope
         * and then reports the choice, so the caller must pass the sheetState it uses in
         * ModalSheetLayout, or the hide call moves the wrong sheet.
         */
        @JvmStatic
        @Composable
        fun ServiceSelectionButtons(
            sheetState: ModalBottomSheetState,
            scope: CoroutineScope,
            onConfirm: () -> Unit,
            onDismiss: () -> Unit
        ) {
            val dimensions = LocalDimensions.current
            val typography = TypographyDefaults.style.current
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensions.spacingMedium, vertical = dimensions.spacingExtraLarge)
            ) {
                // Every label here is resolved from a numeric string resource id through
                // GuestUserScreens.stringResource rather than from a literal.
                HeadlineText(
                    text = GuestUserScreens.stringResource(2131889537),
                    style = typography.headline,
                    modifier = Modifier.padding(bottom = dimensions.spacingSmall)
                )
                StyledText(
                    text = GuestUserScreens.stringResource(2131889534),
                    style = typography.bodyLarge,
                    textAlign = TextAlign.Start
                )
                Spacer(Modifier.height(dimensions.spacingLarge))
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // scope.launch returns at once, so onConfirm runs while the hide animation is
                    // still starting rather than after it ends; handlers must not assume the sheet
                    // is already closed.
                    AppPrimaryButton(
                        text = GuestUserScreens.stringResource(2131889532),
                        onClick = {
                            scope.launch { sheetState.hide() }
                            onConfirm()
                        }
                    )
                    Spacer(Modifier.height(dimensions.spacingSmall))
                    // Same pattern as the primary button: the hide is started asynchronously and
                    // onDismiss follows immediately.
                    AppSecondaryButton(
                        text = GuestUserScreens.stringResource(2131889535),
                        onClick = {
                            scope.launch { sheetState.hide() }
                            onDismiss()
                        }
                    )
                }
            }
        }

        /* -------------------------------------------------------------------------
           Partner Info
        ------------------------------------------------------------------------- */

        @JvmStatic
        @Composable
        fun PartnerInfo(
            serviceState: ServiceState,
            onShowDetail: () -> Unit,
            onEdit: () -> Unit
        ) {
            // Shows the chosen partner's name, optional address and two actions. Fixed string test
            // tags mark the name and address for UI tests.
            val dimensions = LocalDimensions.current
            StyledText(
                text = serviceState.displayName,
                style = TypographyDefaults.style.current.bodyMedium,
                modifier = Modifier.testTag("service_dashboard_partner_name")
            )
            val address = serviceState.address
            // The address and the spacer above it are added together, so a partner without an
            // address leaves no gap between the name and the buttons.
            if (address != null) {
                Spacer(Modifier.height(dimensions.spacingSmall))
                StyledText(
                    text = address,
                    style = TypographyDefaults.style.current.bodySmall,
                    modifier = Modifier.testTag("service_dashboard_partner_address"),
                    color = LocalSemanticColors.current.onTertiary
                )
            }
            Spacer(Modifier.height(dimensions.spacingMedium))
            Row(horizontalArrangement = Arrangement.spacedBy(dimensions.spacingSmall)) {
                // testTagButton aliases resourceTag and is given the same resource id as the
                // label, so each button's tag stays tied to its text id.
                AppTextButton(
                    text = GuestUserScreens.stringResource(2131889530),
                    onClick = onShowDetail,
                    modifier = Modifier.testTagButton(2131889530)
                )
                // The edit action is still shown when isEditEnabled is false, but it is disabled,
                // so onEdit cannot fire.
                AppOutlinedButton(
                    text = GuestUserScreens.stringResource(2131889531),
                    onClick = onEdit,
                    modifier = Modifier.testTagButton(2131889531),
                    enabled = serviceState.isEditEnabled
                )
            }
        }

        /* -------------------------------------------------------------------------
           Booking History
        ------------------------------------------------------------------------- */

        @JvmStatic
        @Composable
        fun ServiceHistoryList(
            bookingState: ServiceBookingState,
            onOpenServiceBookingHistory: () -> Unit,
            onOpenServiceBookingDetail: (String) -> Unit
        ) {
            // Lists the active bookings and offers a link to the full history. History entries
            // themselves are never listed here; they are reached only through
            // onOpenServiceBookingHistory.
            val dimensions = LocalDimensions.current
            // A null list and an empty list are treated alike, and in both cases the column and
            // its spacing are skipped.
            if (!bookingState.activeBookings.isNullOrEmpty()) {
                Column(verticalArrangement = Arrangement.spacedBy(dimensions.spacingSmall)) {
                    // The safe call is kept because activeBookings is read again from the state
                    // object instead of from a checked local value. Each item passes its String id
                    // to onOpenServiceBookingDetail.
                    bookingState.activeBookings?.forEach { booking ->
                        ServiceBookingItem(booking = booking, onClick = onOpenServiceBookingDetail)
                    }
                }
            }
            // The history button appears only when bookingHistory has entries. Example: two active
            // bookings and an empty history show both items and no button.
            if (!bookingState.bookingHistory.isNullOrEmpty()) {
                Spacer(Modifier.height(dimensions.spacingMedium))
                AppTextButton(
                    text = GuestUserScreens.stringResource(2131889524),
                    onClick = onOpenServiceBookingHistory,
                    modifier = Modifier.testTagButton(2131889524)
                )
            }
        }

        /* -------------------------------------------------------------------------
           Dashboard ViewModel Screen
        ------------------------------------------------------------------------- */

        @JvmStatic
        @Composable
        fun ServiceDashboardViewModelScreen() {
            // Entry point that connects the view model to the stateless content. The view model
            // comes from Koin, so its lifetime follows Koin's view-model scoping, not this
            // composable's.
            val viewModel = koinViewModel<AppointmentViewModel>()
            // BindViewModel is called with the view model before its state is collected.
            BindViewModel(viewModel)
            // collectAsState recomposes the screen on every new readState value, and the delegate
            // always reads the latest one.
            val state by viewModel.readState.collectAsState()

            // Every handler is a method reference on the view model, so the content holds no logic
            // of its own and can be previewed or tested with plain lambdas.
            ServiceDashboardContent(
                state = state,
                onGoBack = viewModel::onGoBack,
                onPullRefresh = viewModel::onPullRefresh,
                onSelectServicePartner = viewModel::onSelectServicePartner,
                onShowDetail = viewModel::onShowDetail,
                onEdit = viewModel::onEdit,
                onSubscriptionRequired = viewModel::onSubscriptionRequired,
                onBook = viewModel::onBook,
                onShowBottomSheet = viewModel::onShowBottomSheet,
                onHideBottomSheet = viewModel::onHideBottomSheet,
                onSelectServiceDialogNegative = viewModel::onSelectServiceDialogNegative,
                onSelectServiceDialogPositive = viewModel::onSelectServiceDialogPositive,
                onOpenServiceBookingHistory = viewModel::onOpenServiceBookingHistory,
                onOpenServiceBookingDetail = viewModel::onOpenServiceBookingDetail,
                onErrorConsumed = viewModel::onErrorConsumed,
                onBottomSheetDismiss = viewModel::onBottomSheetDismiss
            )
        }

        /* -------------------------------------------------------------------------
           Dashboard Content
        ------------------------------------------------------------------------- */

        @JvmStatic
        @Composable
        fun ServiceDashboardContent(
            state: BookingScreenState,
            onGoBack: () -> Unit,
            onPullRefresh: () -> Unit,
            onSelectServicePartner: () -> Unit,
            onShowDetail: () -> Unit,
            onEdit: () -> Unit,
            onSubscriptionRequired: () -> Unit,
            onBook: () -> Unit,
            onShowBottomSheet: () -> Unit,
            onHideBottomSheet: () -> Unit,
            onSelectServiceDialogNegative: () -> Unit,
            onSelectServiceDialogPositive: () -> Unit,
            onOpenServiceBookingHistory: () -> Unit,
            onOpenServiceBookingDetail: (String) -> Unit,
            onErrorConsumed: () -> Unit,
            onBottomSheetDismiss: () -> Unit
        ) {
            // Stateless screen body. The sheet starts hidden, and remembering its state keeps its
            // position across recompositions driven by new BookingScreenState values.
            val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
            val scope = rememberCoroutineScope()
            // These remember calls sit above the early error return, so they run on every
            // composition, and the refresh indicator follows state.isRefreshing, not a local flag.
            val pullRefreshState = rememberPullRefreshState(
                refreshing = state.isRefreshing,
                onRefresh = onPullRefresh
            )
            val error = state.error
            // While an error is set, only the dialog is composed. The sheet, the content, the
            // booking bar and the busy overlay all disappear until onErrorConsumed clears the
            // error in state.
            if (error != null) {
                ErrorDialog(error, { onErrorConsumed() })
                return
            }
            // The effect restarts only when showBottomSheet changes. Example: the value changes
            // from false to true, so it launches show and then calls onShowBottomSheet; if the
            // value stays true, nothing restarts, so the sheet is not shown twice. A null or false
            // value does nothing.
            LaunchedEffect(state.showBottomSheet) {
                if (state.showBottomSheet == true) {
                    scope.launch { sheetState.show() }
                    onShowBottomSheet()
                }
            }
            // Mirror of the show effect. The comparison with true handles a nullable flag, and
            // onHideBottomSheet reports that the hide was started.
            LaunchedEffect(state.hideBottomSheet) {
                if (state.hideBottomSheet == true) {
                    scope.launch { sheetState.hide() }
                    onHideBottomSheet()
                }
            }
            // Receives the sheet's current visibility on every recomposition along with
            // onBottomSheetDismiss.
            SheetDismissHandler(sheetState.isVisible, onBottomSheetDismiss)
            // Any value of bottomSheetContent other than SubscriptionRequired falls through to the
            // select-partner buttons. The subscription card's button calls
            // subscriptions.buttonAction, and its badge follows licenseState.
            ModalSheetLayout(
                sheetState = sheetState,
                sheetContent = {
                    // The status card's subscriptions sheet, else the select-partner sheet's buttons
                    val subscriptions = state.subscriptionsSheetState
                    if (state.bottomSheetContent == AppointmentSelectionType.SubscriptionRequired) ServiceBookingCard(sheetState, scope,
                        subscriptions.buttonAction, state.licenseState, subscriptions.descriptionText, subscriptions.buttonText
                    ) else
                    ServiceSelectionButtons(
                        sheetState = sheetState,
                        scope = scope,
                        onConfirm = onSelectServiceDialogPositive,
                        onDismiss = onSelectServiceDialogNegative
                    )
                },
                content = {
                    BackHandler(onBack = onGoBack)
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .pullRefresh(pullRefreshState)
                    ) {
                        // The vertical scroll lets a short page still be dragged, and that scroll
                        // reaches the pullRefresh modifier on the enclosing Box.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState())
                        ) {
                            // Vehicle data always renders first; the service section below it may
                            // render nothing when its visibility flag is off.
                            VehicleDataDetails(state)
                            ServiceDashboardLayout(
                                state = state,
                                onSelectServicePartner = onSelectServicePartner,
                                onShowDetail = onShowDetail,
                                onEdit = onEdit,
                                onOpenServiceBookingHistory = onOpenServiceBookingHistory,
                                onOpenServiceBookingDetail = onOpenServiceBookingDetail,
                                onSubscriptionRequired = onSubscriptionRequired
                            )
                        }
                        // Placed after the column inside the Box and aligned to the top centre, so
                        // the indicator sits above the scrolling content.
                        PullRefreshIndicator(
                            refreshing = state.isRefreshing,
                            state = pullRefreshState,
                            modifier = Modifier.align(Alignment.TopCenter)
                        )
                    }
                    ServiceDialogHost(state, onBook)
                }
            )
            // The busy overlay is composed after the sheet layout whenever isBusy is set,
            // independent of isLoading or isRefreshing.
            if (state.isBusy) {
                LoadingOverlay()
            }
        }

        /**
         * Status heading of the status card. The colour turns to the error colour when serviceDue
         * is overdue, whatever the subscription state.
         */
        @JvmStatic
        @Composable
        fun ServiceStatusTitle(bookingState: BookingScreenState) {
            // A larger body style is used when a subscription is required, matching the badge and
            // tinted background that ServiceStatusCard adds in that case.
            val style = if (bookingState.isSubscriptionRequired()) {
                TypographyDefaults.style.current.bodyLarge
            } else {
                TypographyDefaults.style.current.bodyMedium
            }
            StyledText(
                text = GuestUserScreens.stringResource(2131889542),
                style = style,
                modifier = Modifier
                    .padding(horizontal = LocalDimensions.current.padding)
                    .testTagText(2131889542),
                color = if (bookingState.serviceDue.isOverdue()) {
                    SemanticColorDefaults.style.current.textError
                } else {
                    LocalSemanticColors.current.tertiary
                }
            )
        }

        /**
         * Holds the heading, the booking list when there is one, and either the partner details or
         * a select-partner button. Horizontal screen padding is applied once here for all of them.
         */
        @JvmStatic
        @Composable
        fun ServiceDashboardSection(
            bookingState: BookingScreenState,
            onSelectServicePartner: () -> Unit,
            onShowDetail: () -> Unit,
            onEdit: () -> Unit,
            onOpenServiceBookingHistory: () -> Unit,
            onOpenServiceBookingDetail: (String) -> Unit
        ) {
            val dimensions = LocalDimensions.current
            Column(modifier = Modifier.padding(horizontal = dimensions.screenPadding)) {
                StyledText(
                    text = GuestUserScreens.stringResource(2131889533),
                    style = TypographyDefaults.style.current.headline,
                    modifier = Modifier.testTagText(2131889533)
                )
                Spacer(Modifier.height(dimensions.spacingMedium))
                // The combined check ensures ServiceHistoryList is added, with its trailing
                // spacer, only when it has something to show. Example: bookings present but both
                // lists empty means neither is added.
                val bookings = bookingState.bookings
                if (bookings != null &&
                    (!bookings.activeBookings.isNullOrEmpty() || !bookings.bookingHistory.isNullOrEmpty())
                ) {
                    // requireNotNull cannot fail here, because bookings was checked non-null
                    // above. It re-reads the property only to obtain a non-null type.
                    ServiceHistoryList(
                        bookingState = requireNotNull(bookingState.bookings),
                        onOpenServiceBookingHistory = onOpenServiceBookingHistory,
                        onOpenServiceBookingDetail = onOpenServiceBookingDetail
                    )
                    Spacer(Modifier.height(dimensions.spacingMedium))
                }
                // With no partner chosen, a text button takes its place. It uses the same label
                // resource as the confirm button in ServiceSelectionButtons.
                if (bookingState.serviceState != null) {
                    PartnerInfo(
                        serviceState = requireNotNull(bookingState.serviceState),
                        onShowDetail = onShowDetail,
                        onEdit = onEdit
                    )
                } else {
                    AppTextButton(
                        text = GuestUserScreens.stringResource(2131889532),
                        onClick = onSelectServicePartner,
                        modifier = Modifier
                            .loadingPlaceholder(bookingState.isLoading)
                            .testTagButton(2131889532)
                    )
                }
            }
        }

        /**
         * The overdue state picks both the message resource and its matching test tag, so UI tests
         * can tell the two texts apart by tag.
         */
        @JvmStatic
        @Composable
        fun ServiceDashboardInspectionTitle(bookingState: BookingScreenState) {
            // isOverdue is computed once for the text, while the tag and the colour call
            // serviceDue.isOverdue() again on the same value.
            val isOverdue = bookingState.serviceDue.isOverdue()
            val text = GuestUserScreens.stringResource(if (isOverdue) 2131889541 else 2131889540)
            val style = if (bookingState.isSubscriptionRequired()) {
                TypographyDefaults.style.current.bodySmall
            } else {
                TypographyDefaults.style.current.bodySmall
            }
            val serviceDue = bookingState.serviceDue
            StyledText(
                text = text,
                style = style,
                modifier = Modifier
                    .padding(horizontal = LocalDimensions.current.padding)
                    .testTagText(if (serviceDue.isOverdue()) 2131889541 else 2131889540),
                color = if (serviceDue.isOverdue()) {
                    SemanticColorDefaults.style.current.textError
                } else {
                    LocalSemanticColors.current.onTertiary
                }
            )
        }

        /**
         * Returns without emitting anything when either subscriptionInfo or serviceState is null,
         * so a partner alone is not enough to show the card.
         */
        @JvmStatic
        @Composable
        fun ServiceStatusCard(
            bookingState: BookingScreenState,
            onClick: () -> Unit
        ) {
            if (bookingState.subscriptionInfo == null || bookingState.serviceState == null) return

            // Only when a subscription is required does the card get a tinted background and
            // become clickable. In every other case it is transparent and ignores taps, so onClick
            // never fires.
            val background = if (bookingState.isSubscriptionRequired()) {
                LocalSemanticColors.current.surfaceVariant
            } else {
                Color.Transparent
            }
            Column(
                modifier = Modifier
                    .background(background)
                    .clickable(enabled = bookingState.isSubscriptionRequired(), onClick = onClick)
            ) {
                if (bookingState.isSubscriptionRequired()) {
                    val dimensions = LocalDimensions.current
                    Spacer(Modifier.height(dimensions.spacingMedium))
                    val licenseState = bookingState.licenseState
                    // Uses the same two license-state helpers as ServiceBookingCard, so the badge
                    // on the card and the badge in the sheet show the same label and colour.
                    val labelRes = licenseStateLabel(licenseState)
                    val badgeColor = licenseStateColor(licenseState)
                    StatusBadge(
                        text = GuestUserScreens.stringResource(labelRes),
                        contentColor = SemanticColorDefaults.style.current.badgeContent,
                        containerColor = badgeColor,
                        size = BadgeSize.Small,
                        modifier = Modifier.padding(horizontal = dimensions.screenPadding)
                    )
                    Spacer(Modifier.height(dimensions.spacingSmall))
                }
                ServiceStatusTitle(bookingState)
                // The gap between the two titles is tighter when the badge is shown.
                val spacing = if (bookingState.isSubscriptionRequired()) {
                    LocalDimensions.current.extraSmall
                } else {
                    LocalDimensions.current.small
                }
                Spacer(Modifier.height(spacing))
                ServiceDashboardInspectionTitle(bookingState)
                Spacer(Modifier.height(LocalDimensions.current.medium))
            }
        }

        /**
         * Appends the service section and the status card below the vehicle data. The whole block
         * is skipped when isServiceSectionVisible is false.
         */
        @JvmStatic
        @Composable
        fun ServiceDashboardLayout(
            state: BookingScreenState,
            onSelectServicePartner: () -> Unit,
            onShowDetail: () -> Unit,
            onEdit: () -> Unit,
            onOpenServiceBookingHistory: () -> Unit,
            onOpenServiceBookingDetail: (String) -> Unit,
            onSubscriptionRequired: () -> Unit
        ) {
            if (!state.isServiceSectionVisible) return

            Spacer(Modifier.height(LocalDimensions.current.spacingExtraLarge))
            ServiceDashboardSection(
                bookingState = state,
                onSelectServicePartner = onSelectServicePartner,
                onShowDetail = onShowDetail,
                onEdit = onEdit,
                onOpenServiceBookingHistory = onOpenServiceBookingHistory,
                onOpenServiceBookingDetail = onOpenServiceBookingDetail
            )
            Spacer(Modifier.height(LocalDimensions.current.large))
            // A tap on the card goes to onSubscriptionRequired and is possible only under the
            // condition ServiceStatusCard checks.
            ServiceStatusCard(bookingState = state, onClick = onSubscriptionRequired)
        }

        /**
         * Sheet body used for AppointmentSelectionType.SubscriptionRequired. The description and
         * button label come from the caller as plain strings, and only the heading is resolved
         * from a resource.
         */
        @JvmStatic
        @Composable
        fun ServiceBookingCard(
            sheetState: ModalBottomSheetState,
            scope: CoroutineScope,
            onClick: () -> Unit,
            licenseState: SubscriptionLicenseState,
            text: String,
            buttonText: String
        ) {
            val dimensions = LocalDimensions.current
            Column(
                modifier = Modifier.padding(
                    horizontal = dimensions.spacingMedium,
                    vertical = dimensions.spacingExtraLarge
                )
            ) {
                val labelRes = licenseStateLabel(licenseState)
                val badgeColor = licenseStateColor(licenseState)
                StatusBadge(
                    text = GuestUserScreens.stringResource(labelRes),
                    contentColor = SemanticColorDefaults.style.current.badgeContent,
                    containerColor = badgeColor,
                    size = BadgeSize.Small
                )
                val typography = TypographyDefaults.style.current
                HeadlineText(
                    text = GuestUserScreens.stringResource(2131886460),
                    style = typography.headline,
                    modifier = Modifier.padding(bottom = dimensions.spacingSmall)
                )
                StyledText(
                    text = text,
                    style = typography.bodyLarge,
                    textAlign = TextAlign.Start
                )
                Spacer(Modifier.height(dimensions.spacingLarge))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    // As in ServiceSelectionButtons, the hide is launched and onClick runs at once
                    // without waiting for the sheet to close. The row's End arrangement pushes
                    // this single button to the trailing edge.
                    AppPrimaryButton(
                        text = buttonText,
                        onClick = {
                            scope.launch { sheetState.hide() }
                            onClick()
                        }
                    )
                }
            }
        }

        /**
         * Reads the LocalLanveZoUi composition local at the call site, so it works only during
         * composition and returns whatever the nearest provider supplied.
         */
        @JvmStatic
        @Composable
        fun getLanveZoUi(): LanveZoUi {
            // The cast throws if the local value is not a LanveZoUi.
            return LocalLanveZoUi.current as LanveZoUi
        }

        /**
         * Shows mileage and inspection due, plus the oil change due only when it is known. Each
         * row carries a fixed test tag.
         */
        @JvmStatic
        @Composable
        fun VehicleDataDetails(bookingState: BookingScreenState) {
            val dimensions = LocalDimensions.current
            Column(modifier = Modifier.padding(horizontal = dimensions.screenPadding)) {
                StyledText(
                    text = GuestUserScreens.stringResource(2131889548),
                    style = TypographyDefaults.style.current.headline,
                    modifier = Modifier.testTagText(2131889548)
                )
                Spacer(Modifier.height(dimensions.spacingMedium))
                // The placeholder covers only initial loads. Example: when isLoading and
                // isRefreshing are both true, no placeholder appears and the pull indicator is
                // shown instead.
                Column(
                    modifier = Modifier.loadingPlaceholder(bookingState.isLoading && !bookingState.isRefreshing)
                ) {
                    ValueItem(
                        label = GuestUserScreens.stringResource(2131889546),
                        value = PlainTextItem(bookingState.mileage),
                        testTag = "service_dashboard_vehicledata_mileage"
                    )
                    HorizontalDivider()
                    ValueItem(
                        label = GuestUserScreens.stringResource(2131889545),
                        value = PlainTextItem(bookingState.inspectionDue),
                        colors = if (bookingState.isInspectionOverdue) {
                            ItemDefaults.colors().copy(valueColor = SemanticColorDefaults.style.current.textWarning)
                        } else {
                            ItemDefaults.colors()
                        },
                        testTag = "service_dashboard_vehicledata_inspection"
                    )
                    val oilChangeDue = bookingState.oilChangeDue
                    // A null oilChangeDue drops both the row and the divider above it, so no
                    // dangling divider is left after the inspection row.
                    if (oilChangeDue != null) {
                        HorizontalDivider()
                        ValueItem(
                            label = GuestUserScreens.stringResource(2131889547),
                            value = PlainTextItem(oilChangeDue),
                            colors = if (bookingState.isOilChangeOverdue) {
                                ItemDefaults.colors().copy(valueColor = SemanticColorDefaults.style.current.textWarning)
                            } else {
                                ItemDefaults.colors()
                            },
                            testTag = "service_dashboard_vehicledata_oilchange"
                        )
                    }
                }
            }
        }
    }
}
