/*
 * Shows the car-state banners and an energy and duration row in Compose. ServiceBannerHost gets a
 * CarStateViewModel from Koin and writes the isEnabled flag into its state. It then collects that
 * state and passes it, along with the view model's handlers, to ServiceBannerContent.
 * ServiceBannerContent animates the enrollment banner and the service partner banner in and out,
 * and both are drawn through ManualBanner with their text and actions chosen by status.
 * EnergyDurationRow places two IconLabelRow cells on either side of a divider, and
 * ProvideContentLocals supplies composition locals built from a wrapped context.
 */
@file:JvmName("EnergyBannerComposables")

package app.screens2

import androidx.compose.ui.res.stringResource
import app.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import banner.BannerState
import banner.BannerStatus
import banner.CarStateViewModel
import enrollment.EnrollmentBannerType
import app.locator.PhraseInjector
import app.compose3.annotatedStringResource
import app.compose3.getNonNumbers
import app.compose3.getNumbers
import app.locator.ServiceLocator
import app.theme2.LocalAppTypography
import app.theme2.LocalSemanticColors
import app.ui9.Placeholder
import app.ui.common.ViewModelLifecycleEffect
import app.ui9.isInPreviewMode
import org.koin.androidx.compose.koinViewModel

/**
 * The dimmed flags are inverted into isEnabled for each cell, and both cells carry weight 1f, so
 * they share the leftover width equally.
 */
@Composable
fun EnergyDurationRow(
    energyDimmed: Boolean,
    formattedEnergy: String,
    durationDimmed: Boolean,
    formattedDuration: String,
    energyDescription: String,
    durationDescription: String
) {
    // Intrinsic height lets the vertical divider fill the row
    Row(modifier = Modifier.height(IntrinsicSize.Min).fillMaxWidth()) {
        IconLabelRow(
            modifier = Modifier.weight(1f),
            iconId = R.drawable.ic_energy,
            text = formattedEnergy,
            isEnabled = !energyDimmed,
            contentDescription = energyDescription
        )
        // Two 16dp spacers around the 1dp divider take a fixed 33dp. In a 360dp row, each cell
        // therefore gets (360 - 33) / 2 = 163.5dp.
        Spacer(modifier = Modifier.width(16.dp))
        Placeholder(
            modifier = Modifier.fillMaxHeight().width(1.dp),
            color = LocalSemanticColors.current.primary
        )
        Spacer(modifier = Modifier.width(16.dp))
        IconLabelRow(
            modifier = Modifier.weight(1f),
            iconId = R.drawable.ic_duration,
            text = formattedDuration,
            isEnabled = !durationDimmed,
            contentDescription = durationDescription
        )
    }
}

@Composable
fun ConfirmationDialog(
    status: BannerStatus,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onCancel: () -> Unit
) {
    // This banner cannot be dismissed, and its primary click always postpones through onCancel.
    // The secondary label and handler switch together: Initial gives the call-to-action label with
    // onConfirm, and every other status gives OK with onDismiss.
    ManualBanner(
        text = stringResource(R.string.car_state__first_time_service_partner_banner_title),
        title = null,
        dismissible = false,
        description = stringResource(R.string.car_state__first_time_service_partner_banner_description),
        onPrimaryClick = onCancel,
        secondaryText = if (status == BannerStatus.Initial)
            stringResource(R.string.car_state__first_time_service_partner_banner_cta)
        else
            stringResource(R.string.common__ok),
        onSecondaryClick = if (status == BannerStatus.Initial) onConfirm else onDismiss
    )
}

@Composable
fun StatusBanner(
    status: EnrollmentBannerType,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit
) {
    // These when expressions have no else branch, so each must cover every EnrollmentBannerType. A
    // new constant will not compile until every branch list is extended.
    val text = when (status) {
        EnrollmentBannerType.Initial -> stringResource(R.string.car_state__unlink_all)
        EnrollmentBannerType.Active -> stringResource(R.string.car_state__link_all)
        EnrollmentBannerType.Completed -> stringResource(R.string.car_state__pairing_qr_code_step_success)
    }
    // Initial and Active differ only in their text and share the dismissible flag and description.
    // Completed is the one state that cannot be dismissed.
    val dismissible = when (status) {
        EnrollmentBannerType.Initial, EnrollmentBannerType.Active -> true
        EnrollmentBannerType.Completed -> false
    }
    val description = when (status) {
        EnrollmentBannerType.Initial, EnrollmentBannerType.Active -> stringResource(R.string.car_state__unlink_all_confirmation)
        EnrollmentBannerType.Completed -> stringResource(R.string.car_state__pairing_qr_code_step_complete_successful)
    }
    // For Completed, the single click goes to onSecondary, which ServiceBannerContent wires to
    // dismissing the enrollment banner. Initial and Active trigger vehicle activation instead.
    val onClick = when (status) {
        EnrollmentBannerType.Initial, EnrollmentBannerType.Active -> onPrimary
        EnrollmentBannerType.Completed -> onSecondary
    }
    ManualBanner(
        text = text,
        title = null,
        dismissible = dismissible,
        description = description,
        onPrimaryClick = onClick
    )
}

@Composable
fun ProvideContentLocals(
    customContextAware: Boolean,
    content: @Composable () -> Unit
) {
    // The wrapped context is always the source for the service locator element. LocalContext is
    // replaced only when customContextAware is true, and listOfNotNull drops the null so the
    // provider gets one or two elements.
    val context = PhraseInjector.wrapContext(LocalContext.current)
    val serviceLocatorElement = ServiceLocator.locator(context)
    val localContextElement = if (customContextAware) LocalContext provides context else null
    CompositionLocalProvider(*listOfNotNull(serviceLocatorElement, localContextElement).toTypedArray()) {
        content()
    }
}

@Composable
fun IconLabelRow(
    modifier: Modifier,
    iconId: Int,
    text: String,
    isEnabled: Boolean,
    contentDescription: String
) {
    // The first line shows the icon resource as text. Its test tag is the content description, and
    // it switches to the outline color when disabled.
    Column(modifier = modifier) {
        StyledText(
            text = annotatedStringResource(iconId),
            modifier = Modifier.testTag(contentDescription),
            style = LocalAppTypography.current.labelMedium,
            color = if (isEnabled) LocalSemanticColors.current.primary else LocalSemanticColors.current.outline
        )
        // When enabled, the numeric and non-numeric parts of text go separately to
        // ValueWithUnitText. When disabled, text is ignored and the unavailable string is shown.
        if (isEnabled) {
            ValueWithUnitText(getNumbers(text), getNonNumbers(text))
        } else {
            StyledText(
                text = annotatedStringResource(R.string.car_state__value_unavailable),
                style = LocalAppTypography.current.bodySmall,
                color = LocalSemanticColors.current.primary
            )
        }
    }
}

@Composable
fun ServiceBannerHost(
    modifier: Modifier = Modifier,
    isEnabled: Boolean
) {
    // In preview mode the host returns before the Koin lookup, so previews draw no banners from
    // it.
    if (isInPreviewMode()) return
    val viewModel: CarStateViewModel = koinViewModel()
    ViewModelLifecycleEffect(viewModel)
    // Because of collectAsState, each new state emission recomposes the host. The updateState call
    // that follows therefore runs on every recomposition, copying currentState with the latest
    // isEnabled.
    val uiState by viewModel.readState.collectAsState()
    // Mirrors whether the car may show the service partner banner (no partner chosen) into the view model state
    viewModel.updateState(viewModel.currentState.copy(allowEmptyServicePartnerBanner = isEnabled))
    // The callbacks are method references bound to this view model instance, so banner clicks go
    // straight to its handlers.
    ServiceBannerContent(
        state = uiState,
        modifier = modifier,
        onDismissEnrollment = viewModel::onDismissEnrollmentBanner,
        onActivateVehicle = viewModel::onActivateVehicle,
        onPostponeService = viewModel::onPostponeServiceBanner,
        onDismissService = viewModel::onDismissServiceBanner,
        onSelectServicePartner = viewModel::onSelectServicePartner
    )
}

@Composable
fun ServiceBannerContent(
    state: BannerState,
    modifier: Modifier,
    onDismissEnrollment: () -> Unit,
    onActivateVehicle: () -> Unit,
    onPostponeService: () -> Unit,
    onDismissService: () -> Unit,
    onSelectServicePartner: () -> Unit
) {
    // The enrollment banner is stacked above the service partner banner. Their visibility flags
    // are independent, so both, one or neither may be shown.
    Column(modifier = modifier) {
        // Qualified to use the overload without the column scope
        androidx.compose.animation.AnimatedVisibility(visible = state.isEnrollmentBannerVisible) {
            StatusBanner(
                status = state.enrollmentBannerType,
                onPrimary = onActivateVehicle,
                onSecondary = onDismissEnrollment
            )
        }
        // Selecting a partner, dismissing and postponing map to ConfirmationDialog's confirm,
        // dismiss and cancel slots. Postponing is always the primary action.
        androidx.compose.animation.AnimatedVisibility(visible = state.showServicePartnerBanner) {
            ConfirmationDialog(
                status = state.servicePartnerBannerStatus,
                onConfirm = onSelectServicePartner,
                onDismiss = onDismissService,
                onCancel = onPostponeService
            )
        }
    }
}
