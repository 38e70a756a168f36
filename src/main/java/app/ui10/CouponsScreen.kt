/*
 * Renders the coupon redemption screen, and separately a time range picker screen. CouponsScreen
 * hands the loaded state to StateContent, which picks one of four layouts by the CouponScreenState
 * subtype. Every user action goes back out as a CouponsEvent through one event callback, so the
 * coupon data shown here is only read, never changed. The two subscription layouts keep the scroll
 * state of each tab and the selected tab locally and pass them down to CouponTabs, which shows one
 * tab's ValueContent at a time. TimePickerScreen takes PlanDetailViewModel from Koin and forwards
 * its state and method references into TimePickerContent.
 */
package app.ui10

import app.ui10.ErrorScreens.showError
import app.theme2.LocalAppColors
import app.theme2.LocalAppTypography
import app.theme2.textSecondary
import app.theme2.LocalTypography
import app.theme2.LocalSemanticColors
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.climate3.PlanDetailViewModel
import app.climate3.TimeRangeState
import app.richtext.withTextLayoutClick as linkClickable
import app.richtext.HtmlAnnotatedStringReader.getText as rememberHtmlAnnotatedString
import app.screens2.StyledText
import app.screens2.TabRow as TabContent
import app.screens2.TextButton
import app.theme2.enabledTextStyle
import app.screens2.linkStyle
import app.text.ResourceText
import app.textfield.AppTextField as InputTextField
import widgets.TabItemModel as TabItem
import ui.loadingcontent.ErrorContent
import ui.loadingcontent.LoadingContentError as LoadingContent
import ui.loadingcontent.LoadingContentState
import coupons.presentation.ActiveSubscription
import app.credits.ui.CreditRowContent
import coupons.presentation.Coupon
import coupons.presentation.CouponInput
import coupons.presentation.CouponItems
import coupons.presentation.CouponList as CouponListState
import coupons.presentation.OnCouponCodeUpdate
import coupons.presentation.OnPrimaryActionClick
import coupons.presentation.OnRedeemClick
import coupons.presentation.OnRetryClick
import coupons.presentation.OnSecondaryActionClick
import coupons.presentation.CouponScreenState
import coupons.presentation.CouponsEvent
import coupons.presentation.ExpiredSubscription
import coupons.presentation.NewUser
import coupons.presentation.NoCoupons
import coupons.presentation.NoSubscription
import java.time.LocalTime
import org.koin.androidx.compose.koinViewModel

// --- Subscription Content (active subscription) ---

@Composable
internal fun ColumnScope.CreditCardContent(
    response: ActiveSubscription,
    event: (CouponsEvent) -> Unit
) {
    // One LazyListState per tab, remembered here rather than inside the list, so each tab keeps
    // its own scroll position while the other tab is shown.
    val activeListState = rememberLazyListState()
    val pastListState = rememberLazyListState()
    // The selected tab lives only in this composable through remember: 0 is the active coupons tab
    // and 1 the past one, matching the indices CouponTabs reports through onTabSelected.
    var selectedTabIndex by remember { mutableStateOf(0) }

    StyledText(
        text = response.remainingCredit,
        modifier = Modifier
            .padding(top = 24.dp, bottom = 8.dp)
            .testTag("credit_remaining"),
        style = LocalTypography.current.headlineLarge,
        textAlign = TextAlign.Left
    )

    StyledText(
        text = stringResource(2131888263),
        modifier = Modifier
            .padding(bottom = 32.dp)
            .testTag("credit_text"),
        style = LocalAppTypography.current.bodyLarge,
        textAlign = TextAlign.Left
    )

    // derivedStateOf turns the scroll position into a boolean, so readers recompose only when it
    // flips. Scrolling from item 0 to item 3 flips it to false once, and a later move from item 3
    // to item 4 causes no recomposition here.
    val isActiveListAtTop by remember { derivedStateOf { activeListState.firstVisibleItemIndex == 0 } }
    val isPastListAtTop by remember { derivedStateOf { pastListState.firstVisibleItemIndex == 0 } }
    // Shown only while the list of the selected tab is scrolled to its top
    val isInputVisible = when (selectedTabIndex) {
        0 -> isActiveListAtTop
        1 -> isPastListAtTop
        else -> false
    }

    // The coupon field slides away once the visible list scrolls past its first item, and comes
    // back on return to the top. That leaves more room for the list while scrolling.
    AnimatedVisibility(visible = isInputVisible) {
        RedeemInput(
            couponInput = response.coupon,
            event = event
        )
    }

    // isExpired is fixed to false for an active subscription; ExpiredContent passes true through
    // the same CouponTabs.
    CouponTabs(
        activeCoupons = response.activeCoupons,
        pastCoupons = response.inactiveCoupons,
        activeListState = activeListState,
        pastListState = pastListState,
        selectedTabIndex = selectedTabIndex,
        onTabSelected = { selectedTabIndex = it },
        isExpired = false
    )
}

// --- Time Picker Screen ---

@Composable
fun TimePickerScreen() {
    // The view model is resolved through Koin's koinViewModel, so it is scoped to the current
    // ViewModelStoreOwner instead of being created on every recomposition.
    val viewModel = koinViewModel<PlanDetailViewModel>()
    app.ui10.ViewModelBinder(viewModel)
    // collectAsState recomposes this screen whenever readState emits, and TimePickerContent always
    // receives the latest value.
    val state by viewModel.readState.collectAsState()

    // Method references pass each user action straight to the view model, so TimePickerContent
    // holds no logic of its own about time ranges.
    TimePickerContent(
        state = state,
        onGoBack = viewModel::onGoBack,
        onChangeStartTime = viewModel::onStartTime,
        onChangeEndTime = viewModel::onEndTime,
        onStartTimeSet = viewModel::onStartTimeSet,
        onEndTimeSet = viewModel::onEndTimeSet,
        onTimePickerDismiss = viewModel::onTimePickerDismiss
    )
}

// --- Screen content for each coupon state ---

@Composable
fun StateContent(
    state: CouponScreenState,
    event: (CouponsEvent) -> Unit
) {
    // The layouts below are ColumnScope extensions and run inside this Column. That is what lets
    // them use align and weight, and it places all of them under the same 16 dp side padding.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxSize()
    ) {
        // The branch is chosen by the runtime type of the state. NoSubscription carries no data to
        // show, so only the event callback is passed on.
        when (state) {
            is ActiveSubscription -> CreditCardContent(state, event)
            is ExpiredSubscription -> ExpiredContent(state, event)
            is NewUser -> NewUserContent(state, event)
            is NoSubscription -> NewUserNoSubscription(event)
        }
    }
}

// --- Coupon Code Input ---

@Composable
internal fun RedeemInput(
    couponInput: CouponInput,
    event: (CouponsEvent) -> Unit
) {
    // Autocorrect is turned off so the keyboard does not alter a typed code. ImeAction.Go shows a
    // Go key whose action is wired on the next line.
    val keyboardOptions = KeyboardOptions(autoCorrect = false, imeAction = ImeAction.Go)
    // The keyboard's Go key sends the same OnRedeemClick as RedeemButton, so both paths reach the
    // same redeem handling.
    val keyboardActions = KeyboardActions(onGo = { event(OnRedeemClick) })
    // The field displays couponInput.couponCode and reports every edit as OnCouponCodeUpdate, so
    // typed text appears only once the new code comes back in the state. The error text is passed
    // only while isErrorVisible is true and is null otherwise.
    InputTextField(
        value = couponInput.couponCode,
        label = stringResource(2131888248),
        onValueChange = { event(OnCouponCodeUpdate(it)) },
        modifier = Modifier
            .fillMaxWidth()
            .testTag("redeem_input_text"),
        errorMessage = if (couponInput.isErrorVisible) couponInput.errorText else null,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions
    )
}

// --- Coupon list of one tab ---

@Composable
fun ValueContent(
    response: CouponListState,
    isCreditTabSelected: Boolean,
    listState: LazyListState,
    isExpired: Boolean
) {
    // NoCoupons shows a centred message. CouponItems renders its items with the list state of the
    // current tab, so the scroll position survives tab switches.
    when (response) {
        is NoCoupons -> EmptyCouponsContent(isCreditTabSelected)
        is CouponItems -> CouponList(
            coupons = response.items,
            isCreditTabSelected = isCreditTabSelected,
            listState = listState,
            isExpired = isExpired
        )
    }
}

/**
 * Centres a headline and a body text in the space left below the tabs. The string resource for
 * each is chosen by which tab is selected.
 */
@Composable
fun EmptyCouponsContent(isCreditTabSelected: Boolean) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The credit tab and the past tab each have their own headline and text resources. The
        // same boolean picks both the headline and the body text below.
        val headline = stringResource(
            when (isCreditTabSelected) {
                true -> 2131888258
                false -> 2131888260
            }
        )
        StyledText(
            text = headline,
            modifier = Modifier
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 4.dp)
                .testTag("coupons_emptyCouponsList_headline"),
            style = LocalTypography.current.headlineSmall,
            textAlign = TextAlign.Center
        )
        val text = stringResource(
            when (isCreditTabSelected) {
                true -> 2131888257
                false -> 2131888259
            }
        )
        StyledText(
            text = text,
            modifier = Modifier
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                .testTag("coupons_emptyCouponsList_text"),
            style = LocalAppTypography.current.bodyMedium,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Lays out coupons lazily, so only the rows on screen are composed. The list state comes from the
 * caller, and the caller reads it to tell whether the list is scrolled to its top.
 */
@Composable
fun CouponList(
    coupons: List<Coupon>,
    isCreditTabSelected: Boolean,
    listState: LazyListState,
    isExpired: Boolean
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = listState
    ) {
        // The position of each coupon is passed along as index together with the coupon. It is
        // given to CreditRowContent as its first argument.
        itemsIndexed(coupons) { index, coupon ->
            CouponCard(
                index = index,
                coupon = coupon,
                isActive = isCreditTabSelected,
                isExpired = isExpired
            )
        }
    }
}

/**
 * One coupon of the lists: the credit row of app.credits.ui at its place [index] (its test tags, e.g. "code__0"),
 * drawn enabled while its tab is the credit's ([isActive]) and the subscription has not expired.
 */
@Composable
fun CouponCard(index: Int, coupon: Coupon, isActive: Boolean, isExpired: Boolean) =
    CreditRowContent(index, coupon, toggledCreditId = isActive, switchState = isExpired)

// --- Terms and Conditions ---

@Composable
fun TermsAndConditions(event: (CouponsEvent) -> Unit) {
    // Holds the latest text layout, so the click modifier can use where the text was laid out. It
    // is null until the first layout, and onTextLayout refreshes it on every layout.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // The resource text is read as HTML into an annotated string, and links get the style from
    // linkStyle().
    val text = rememberHtmlAnnotatedString(ResourceText(2131888249), linkStyle())
    // The modifier reads the same layoutResult state that onTextLayout fills. Clicks it handles
    // are reported as OnSecondaryActionClick.
    StyledText(
        text = text,
        modifier = Modifier
            .padding(top = 16.dp, bottom = 24.dp)
            .linkClickable(layoutResult) { event(OnSecondaryActionClick) }
            .testTag("terms_and_conditions"),
        style = LocalAppTypography.current.bodySmall,
        color = LocalAppColors.current.textSecondary,
        textAlign = TextAlign.Left,
        onTextLayout = { layoutResult.value = it }
    )
}

// --- Redeem Button ---

@Composable
internal fun ColumnScope.RedeemButton(
    couponInput: CouponInput,
    event: (CouponsEvent) -> Unit
) {
    // Whether the button is enabled comes entirely from isRedeemCtaEnabled in the state, so the
    // rule for when a code may be redeemed stays out of the UI.
    TextButton(
        text = stringResource(2131888254),
        onClick = { event(OnRedeemClick) },
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .testTag("redeem_cta")
            .padding(top = 36.dp, bottom = 40.dp),
        enabled = couponInput.isRedeemCtaEnabled
    )
}

// --- Active / Past coupon tabs ---

@Composable
fun CouponTabs(
    activeCoupons: CouponListState,
    pastCoupons: CouponListState,
    activeListState: LazyListState,
    pastListState: LazyListState,
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
    isExpired: Boolean
) {
    // The tab list is built again on each recomposition. isSelected is derived from
    // selectedTabIndex, and each onClick reports its own fixed index, 0 or 1.
    val tabsContent = listOf(
        TabItem(
            title = stringResource(2131888256),
            isSelected = selectedTabIndex == 0,
            onClick = { onTabSelected(0) }
        ),
        TabItem(
            title = stringResource(2131888261),
            isSelected = selectedTabIndex == 1,
            onClick = { onTabSelected(1) }
        )
    )

    // The tab row gets its own Column, and the selected list is emitted after it into the caller's
    // layout. The tabs therefore stay above the list and do not scroll with it.
    Column {
        TabContent(
            tabs = tabsContent,
            actionTag = null,
            modifier = Modifier.padding(bottom = 24.dp)
        )
    }

    // The active tab is treated as the credit tab (isCreditTabSelected true). An index other than
    // 0 or 1 renders no list at all.
    when (selectedTabIndex) {
        0 -> ValueContent(
            response = activeCoupons,
            isCreditTabSelected = true,
            listState = activeListState,
            isExpired = isExpired
        )

        1 -> ValueContent(
            response = pastCoupons,
            isCreditTabSelected = false,
            listState = pastListState,
            isExpired = isExpired
        )

        else -> {}
    }
}

// --- Expired Subscription Content ---

@Composable
fun ColumnScope.ExpiredContent(
    response: ExpiredSubscription,
    event: (CouponsEvent) -> Unit
) {
    // Same per-tab scroll states and local tab index as CreditCardContent. This layout has no
    // coupon field, so nothing here reads whether a list is at its top.
    val activeListState = rememberLazyListState()
    val pastListState = rememberLazyListState()
    var selectedTabIndex by remember { mutableStateOf(0) }

    // The credit and the text below are drawn with enabledTextStyle(..., false), which sets them
    // apart from the same credit line in CreditCardContent.
    StyledText(
        text = response.remainingCredit,
        modifier = Modifier
            .padding(top = 24.dp, bottom = 8.dp)
            .testTag("credit_remaining"),
        style = enabledTextStyle(LocalTypography.current.headlineLarge, false),
        textAlign = TextAlign.Left
    )
    StyledText(
        text = stringResource(2131888255),
        modifier = Modifier
            .padding(bottom = 36.dp)
            .testTag("expired_text"),
        style = enabledTextStyle(LocalTypography.current.bodyLarge, false),
        textAlign = TextAlign.Left
    )
    // The "view_plans" button emits OnPrimaryActionClick, the same button and event as in
    // NewUserNoSubscription.
    TextButton(
        text = stringResource(2131888264),
        onClick = { event(OnPrimaryActionClick) },
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .testTag("view_plans")
            .padding(bottom = 40.dp)
    )
    // The past coupons are passed as pastCoupons from inactiveCoupons, and isExpired true reaches
    // every CouponCard of both tabs.
    CouponTabs(
        activeCoupons = response.activeCoupons,
        pastCoupons = response.inactiveCoupons,
        activeListState = activeListState,
        pastListState = pastListState,
        selectedTabIndex = selectedTabIndex,
        onTabSelected = { selectedTabIndex = it },
        isExpired = true
    )
}

// --- New User Content ---

@Composable
internal fun ColumnScope.NewUserContent(
    response: NewUser,
    event: (CouponsEvent) -> Unit
) {
    // A new user gets a fixed headline and text, then the code field, the terms, and the redeem
    // button, all fed from the same response.coupon.
    StyledText(
        text = stringResource(2131888252),
        modifier = Modifier
            .padding(top = 24.dp, bottom = 8.dp)
            .testTag("new_user_headline"),
        style = LocalTypography.current.headlineMedium
    )
    StyledText(
        text = stringResource(2131888251),
        modifier = Modifier
            .padding(bottom = 24.dp)
            .testTag("new_user_text"),
        style = LocalAppTypography.current.bodyMedium
    )
    // The field is always visible here, since this layout has no coupon lists to scroll.
    RedeemInput(
        couponInput = response.coupon,
        event = event
    )
    TermsAndConditions(event)
    // The weighted Spacer takes up all leftover height in the column. That pushes RedeemButton to
    // the bottom of the screen, and weight is available only because of the ColumnScope receiver.
    Spacer(Modifier.weight(1f, fill = true))
    RedeemButton(
        couponInput = response.coupon,
        event = event
    )
}

// --- New User without Subscription Content ---

@Composable
fun ColumnScope.NewUserNoSubscription(event: (CouponsEvent) -> Unit) {
    // Uses the same headline resource and "new_user_headline" test tag as NewUserContent. Only the
    // body text and its tag differ.
    StyledText(
        text = stringResource(2131888252),
        modifier = Modifier
            .padding(top = 24.dp, bottom = 8.dp)
            .testTag("new_user_headline"),
        style = LocalTypography.current.headlineMedium,
        textAlign = TextAlign.Left
    )
    StyledText(
        text = stringResource(2131888250),
        modifier = Modifier
            .padding(bottom = 32.dp)
            .testTag("new_user_no_subscription_text"),
        style = LocalAppTypography.current.bodyMedium,
        textAlign = TextAlign.Left
    )
    // The "view_plans" button is the only action in this layout. It sends OnPrimaryActionClick.
    TextButton(
        text = stringResource(2131888264),
        onClick = { event(OnPrimaryActionClick) },
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .testTag("view_plans")
            .padding(bottom = 40.dp)
    )
}

// --- Time Picker Content ---

@Composable
internal fun TimePickerContent(
    state: TimeRangeState,
    onGoBack: () -> Unit,
    onChangeStartTime: () -> Unit,
    onChangeEndTime: () -> Unit,
    onStartTimeSet: (LocalTime) -> Unit,
    onEndTimeSet: (LocalTime) -> Unit,
    onTimePickerDismiss: () -> Unit
) {
    // The system back gesture and the toolbar arrow both call onGoBack, so the two ways of leaving
    // behave the same.
    BackHandler(onBack = onGoBack)
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onGoBack) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) {
        // All picker state and callbacks are handed to TimeRangeContent. This wrapper adds only
        // the Scaffold and the back handling.
        TimeRangeContent(
            state = state,
            onStartTimeSet = onStartTimeSet,
            onTimePickerDismiss = onTimePickerDismiss,
            onEndTimeSet = onEndTimeSet,
            onChangeStartTime = onChangeStartTime,
            onChangeEndTime = onChangeEndTime
        )
    }
}

// --- Coupons Screen ---

@Composable
fun CouponsScreen(
    uiState: LoadingContentState,
    event: (CouponsEvent) -> Unit
) {
    // The state given to content must be a CouponScreenState, because the cast throws
    // ClassCastException for any other type. A failure shows ErrorContent, whose retry sends
    // OnRetryClick back through event.
    LoadingContent(
        uiState = uiState,
        loadingContent = { CircularProgressIndicator() },
        emptyContent = { Text(text = "") },
        content = { state -> StateContent(state as CouponScreenState, event) },
        errorContent = { ErrorContent(onRetryClick = { event(OnRetryClick) }) }
    )
}
