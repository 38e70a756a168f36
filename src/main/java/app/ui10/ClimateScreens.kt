/*
 * Builds the climate-control tile and the reward-claim screen in Compose, and turns ErrorResult
 * values into ErrorInfo for display. Each route composable gets its view model through Koin from
 * the current LocalViewModelStoreOwner and runs ActiveLifecycleEffect on it. It then collects the
 * view model's readState flow and passes the value, plus method references, to a stateless content
 * composable whose default callbacks let it compose without a view model. The error builders read
 * the result's stack id, request key and timestamp, and format the time through toOffsetDateTime.
 * Before returning, they call StateUpdater.update with the result, so every build has that side
 * effect.
 */
@file:JvmName("ClimateScreens")
package app.ui10

import androidx.compose.ui.res.stringResource
import app.screens2.GuestUserScreens
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.account.BadgeDetailViewModel
import app.account.LinkModel
import app.activation2.ActivationStyles
import app.climate4.GarageViewModel
import app.climate4.HeaterState
import app.flow3.ErrorResult
import app.screens2.showCardDialog
import app.state5.BaseState
import app.state5.ConnectionErrorType
import app.state5.CustomId
import app.state5.ErrorInfo
import app.state5.ServerErrorType
import app.state5.UnknownErrorType
import app.theme2.SemanticColorDefaults
import app.ui9.ButtonRenderer
import app.ui9.StateUpdater
import app.ui9.TextComposables
import app.ui9.alertBorder
import app.ui9.clipWithDefaultShape
import app.battery.MessageSupplier
import app.resources.StringResource
import org.koin.androidx.compose.koinViewModel
import app.textfield.Toolbar
import app.textfield.BackItem
import app.screens2.PrimaryButton
import app.screens2.SecondaryButton
import app.screens2.StyledText
import app.theme2.LocalTypography
import app.theme2.LocalDimensions
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import app.R

@Composable
fun ClimateControlRoute(modifier: Modifier) {
    // When this check is true, the route composes only the preview surface and returns before any
    // view model is obtained, so no state is collected in that mode.
    if (TextComposables.isAccessibilityEnabled()) {
        ClimateControlPreview()
        return
    }
    // A missing owner fails fast here rather than letting koinViewModel run without a scope.
    val viewModelStoreOwnerLn = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val viewModelStoreOwner = koinViewModel<GarageViewModel>(viewModelStoreOwner = viewModelStoreOwnerLn)
    // Runs before the state is collected, so the view model's lifecycle hook is in place from the
    // first composition.
    ActiveLifecycleEffect(viewModelStoreOwner)
    val climateState = viewModelStoreOwner.readState.collectAsState()
    val state = climateState.value
    // The alert border is applied only when both loading flags are true; either flag alone leaves
    // the caller's modifier unchanged.
    val bgModifier = if (state.isNotifySilentLoading && state.isSilentLoading)
        modifier.alertBorder(SemanticColorDefaults.style.current.background)
    else modifier
    ClimateControlContent(
        state = state,
        modifier = bgModifier,
        onOpenClimateControl = viewModelStoreOwner::onOpenClimateControl,
        onSwitchChanged = viewModelStoreOwner::onSwitchChanged
    )
}

/**
 * Renders a HeaterState with no state of its own; the default no-op callbacks let it compose
 * without a view model.
 */
@Composable
fun ClimateControlContent(
    state: HeaterState,
    modifier: Modifier = Modifier,
    onOpenClimateControl: () -> Unit = {},
    onSwitchChanged: (Boolean) -> Unit = {}
) {
    // Branches on the enum's ordinal, so the mapping follows declaration order: reordering the
    // viewMode enum changes which tile each mode gets, and any ordinal above 6 throws.
    when (state.viewMode.ordinal) {
        0 -> ButtonRenderer.PlainTile(GuestUserScreens.stringResource(2131886143), modifier)
        1 -> ButtonRenderer.LinkTile(GuestUserScreens.stringResource(2131886143), modifier, onClick = onOpenClimateControl)
        2 -> ButtonRenderer.AlertTile(GuestUserScreens.stringResource(2131886143), modifier, onClick = onOpenClimateControl)
        3 -> ButtonRenderer.NoticeTile(GuestUserScreens.stringResource(2131886143), modifier, onClick = onOpenClimateControl)
        // This mode composes nothing at all, not even an empty tile.
        4 -> Unit
        5 -> showCardDialog(stringResource(R.string.air_conditioning_title), modifier)
        // Only this mode shows the subtitle, the description and a switch. The clip modifier
        // receives isLoading, and switch toggles and tile taps go to separate callbacks.
        6 -> ButtonRenderer.ControlTile(
            GuestUserScreens.stringResource(2131886143),
            state.subtitle,
            state.description,
            state.switchChecked,
            true,
            state.isSwitchEnabled,
            modifier.clipWithDefaultShape(state.isLoading),
            onCheckedChange = onSwitchChanged,
            onClick = onOpenClimateControl
        )
        else -> throw NoWhenBranchMatchedException()
    }
}

@Composable
fun ClimateControlPreview() {
    TextComposables.ContentSurface(false, ActivationStyles.previewContent)
}

@Composable
fun ClaimRewardRoute() {
    // Same owner lookup and lifecycle-before-collect order as the climate route, here for the
    // badge view model.
    val viewModelStoreOwnerLn = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val viewModelStoreOwner = koinViewModel<BadgeDetailViewModel>(viewModelStoreOwner = viewModelStoreOwnerLn)
    ActiveLifecycleEffect(viewModelStoreOwner)
    val linkModelState = viewModelStoreOwner.readState.collectAsState()
    ClaimRewardContent(
        linkModel = linkModelState.value,
        onGoBack = viewModelStoreOwner::onGoBack,
        onClaimReward = viewModelStoreOwner::onClaimReward
    )
}

@Composable
fun ClaimRewardContent(linkModel: LinkModel, onGoBack: () -> Unit, onClaimReward: () -> Unit) {
    // The top bar gets only the back callback, while the bottom bar and the body read the
    // LinkModel; the body receives the Scaffold's padding so it clears both bars.
    Scaffold(
        topBar = { ClaimRewardTopBar(onGoBack) },
        bottomBar = { ClaimRewardBottomBar(onClaimReward, linkModel) },
        content = { paddingValues -> ClaimRewardBody(linkModel, paddingValues) }
    )
}

/**
 * Wraps a new IllegalStateException only to obtain an ErrorResult. It then builds with withDetails
 * true, so stack id, trace id, time and version are filled, and errorType takes its CustomId(null)
 * default.
 */
fun createCustomError(
    stringResource: StringResource,
    title: String,
    description: String,
    primaryButton: String,
    secondaryButton: String
): ErrorInfo {
    return ErrorResult(IllegalStateException("Custom error exception")).buildErrorState(
        stringResource = stringResource,
        customTitle = title,
        customDescription = description,
        customPrimaryButtonTitle = primaryButton,
        customSecondaryButtonTitle = secondaryButton,
        withDetails = true
    )
}

fun ErrorResult.buildErrorState(
    stringResource: StringResource,
    customTitle: String,
    customDescription: String,
    customPrimaryButtonTitle: String,
    customSecondaryButtonTitle: String? = null,
    withDetails: Boolean = true,
    errorType: BaseState = CustomId(null)
): ErrorInfo {
    // With withDetails false, the stack id, date and version become empty strings and the trace id
    // becomes null, so only the custom texts and the type reach ErrorInfo.
    val errorCode = if (withDetails) stackId else ""
    // request may be null; the trace id is then null even with details on.
    val correlation = if (withDetails) request?.key else null
    val timestamp = if (withDetails) {
        // The epoch value is converted in the device's default time zone before formatting, so the
        // text depends on device settings.
        DateTimes.toIsoString(toOffsetDateTime(this.timestamp))
    } else {
        ""
    }
    val version = if (withDetails) {
        stringResource.getString(2131886628, "7.8.2")
    } else {
        ""
    }
    val errorInfo = ErrorInfo(
        type = errorType,
        stackId = errorCode,
        traceId = correlation,
        dateTime = timestamp,
        appVersion = version,
        customTitle = customTitle,
        customDescription = customDescription,
        customPrimaryButtonTitle = customPrimaryButtonTitle,
        customSecondaryButtonTitle = customSecondaryButtonTitle
    )
    // Runs after ErrorInfo is built, on every call, including calls with withDetails false.
    StateUpdater.update(this, MessageSupplier(this, 5))
    return errorInfo
}

/**
 * buildErrorState in the form its Java caller (app.places3.StateCollector) writes it: the receiver first and a mask
 * last, whose bits 4, 5 and 6 take the defaults of the secondary button title, withDetails and errorType.
 */
fun buildErrorState(
    result: ErrorResult,
    stringResource: StringResource,
    customTitle: String,
    customDescription: String,
    customPrimaryButtonTitle: String,
    customSecondaryButtonTitle: String?,
    withDetails: Boolean,
    errorType: BaseState?,
    mask: Int,
): ErrorInfo = result.buildErrorState(
    stringResource,
    customTitle,
    customDescription,
    customPrimaryButtonTitle,
    if (mask and 16 != 0) null else customSecondaryButtonTitle,
    if (mask and 32 != 0) true else withDetails,
    if (mask and 64 != 0) CustomId(null) else errorType!!,
)

fun ErrorResult.toErrorState(stringResource: StringResource): ErrorInfo {
    // Ordinals 0, 1 and 2 map to the connection, server and unknown types; like the tile mapping,
    // this follows the enum's declaration order.
    val errorType = when (type.ordinal) {
        0 -> ConnectionErrorType
        1 -> ServerErrorType
        2 -> UnknownErrorType
        else -> throw NoWhenBranchMatchedException()
    }
    val correlation = request?.key
    val timestamp = DateTimes.toIsoString(toOffsetDateTime(this.timestamp))
    val version = stringResource.getString(2131886628, "7.8.2")
    val errorCode = stackId
    // Unlike buildErrorState there is no switch here: details are always included and no custom
    // texts are set.
    val errorInfo = ErrorInfo(errorType, errorCode, correlation, timestamp, version)
    StateUpdater.update(this, MessageSupplier(this, 5))
    return errorInfo
}

@Composable
private fun ClaimRewardTopBar(onGoBack: () -> Unit) {
    // The toolbar carries only a back item wired to onGoBack.
    Toolbar(navigation = BackItem(onClick = onGoBack))
}

/** The claim button is enabled once the collected points cover the reward. */
@Composable
private fun ClaimRewardBottomBar(onClaimReward: () -> Unit, linkModel: LinkModel) {
    // A null rewardState also keeps the button disabled, because the safe call yields null and
    // null == true is false.
    PrimaryButton(
        text = stringResource(R.string.reward_claim),
        onClick = onClaimReward,
        modifier = Modifier.fillMaxWidth().padding(LocalDimensions.current.medium),
        enabled = linkModel.rewardState?.isFullyProgressed == true,
    )
}

@Composable
private fun ClaimRewardBody(linkModel: LinkModel, paddingValues: PaddingValues) {
    // Without a reward state the body draws nothing, leaving only the bars.
    val reward = linkModel.rewardState ?: return
    // The Scaffold padding is applied first so the content clears both bars, and the horizontal
    // margin is added inside it.
    Column(Modifier.padding(paddingValues).padding(horizontal = LocalDimensions.current.margin)) {
        StyledText(reward.name, style = LocalTypography.current.headlineMedium)
        StyledText(reward.detailedDescription, style = LocalTypography.current.bodyMedium)
    }
}

/** [toErrorState] under the name the climate state collector calls it. */
fun errorMessage(result: ErrorResult, stringResource: StringResource): ErrorInfo = result.toErrorState(stringResource)
