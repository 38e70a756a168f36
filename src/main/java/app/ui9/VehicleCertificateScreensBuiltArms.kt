package app.ui9

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.batterycharging.CertificateContent
import app.charging4.PlugStatusViewModel
import app.charging4.ProviderState
import app.lifecycle.ObserveLifecycle
import app.screens2.StyledText
import app.textfield.BackItem
import app.textfield.Toolbar
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.ui10.ErrorScreens
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import app.compose5.VehicleDetailItem
import app.screens2.VerticalSpacer
import app.textfield.ListItem
import app.textfield.ListItemData
import app.textfield.ResourceIcon
import app.ui.toolbar.BackNavigation
import app.ui.toolbar.TopBar
import app.ui10.ActiveLifecycleEffect
import app.vehicledetails.DeliveredVehicleDetailsViewModel
import app.license.SubscriptionLicenseState
import app.screens2.PrimaryButton
import app.theme2.LocalSemanticColors
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.RectangleShape
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * The plug-and-charge certificate screen as its callers use it (app.compose4 ComposableLambda, the certificate
 * body app.batterycharging CertificateContent) and the delivered car's details screen as the route calls it.
 * VehicleCertificateScreens.kt, into which R8 merged both (the details screen over pager, tabs, video and dialog
 * composables that exist nowhere) and two geometry helpers (over line classes that exist nowhere), is left out of
 * the build (README).
 */
object VehicleCertificateScreens {
    @JvmStatic
    @Composable
    fun CertificateScreen() {
        val vm: PlugStatusViewModel = koinViewModel(qualifier = named("PlugStatusViewModel"))
        ObserveLifecycle(vm)
        val uiState by vm.readState.collectAsState()

        CertificateDialogs(
            uiState = uiState as ProviderState,
            onDialogDismiss = vm::onBack,
            onCertificateDigitalActivateButtonClicked = vm::onActivateCertificate,
            onDeactivateCertificate = vm::onDeactivateCertificate,
            onErrorConsumed = vm::onCloseError,
            onSwapDialogConfirmButtonClicked = vm::onSwapDialogPositive,
            onSwapDialogDismissButtonClicked = vm::onSwapDialogDismiss,
            onNoticeDialogConfirmButtonClicked = vm::onNoticeDialogDismiss,
        )
    }

    @JvmStatic
    @Composable
    fun CertificateDialogs(
        uiState: ProviderState,
        onDialogDismiss: () -> Unit,
        onCertificateDigitalActivateButtonClicked: () -> Unit,
        onDeactivateCertificate: () -> Unit,
        onErrorConsumed: () -> Unit,
        onSwapDialogConfirmButtonClicked: () -> Unit,
        onSwapDialogDismissButtonClicked: () -> Unit,
        onNoticeDialogConfirmButtonClicked: () -> Unit,
    ) {
        // An error replaces the whole screen; the early return skips the scaffold and both dialogs
        // until onErrorConsumed clears it.
        uiState.error?.let { error -> ErrorScreens.showError(error, { onErrorConsumed() }); return }
        // System back leaves the screen as the toolbar's back does.
        BackHandler(onBack = onDialogDismiss)
        Scaffold(
            topBar = { CertificateTopBar(onBack = onDialogDismiss) },
            bottomBar = { CertificateBottomBar(uiState, onCertificateDigitalActivateButtonClicked) },
        ) { padding ->
            CertificateContent(uiState, onDeactivateCertificate, padding)
        }
        // The swap dialog treats outside dismissal the same as its dismiss button.
        uiState.swapDialogData?.let { swapDialog ->
            AlertDialog(
                title = swapDialog.title, message = swapDialog.message,
                confirmButtonText = swapDialog.positiveButton, onConfirmButtonClicked = onSwapDialogConfirmButtonClicked,
                dismissButtonText = swapDialog.negativeButton, onDismissButtonClicked = onSwapDialogDismissButtonClicked,
                onDialogDismiss = onSwapDialogDismissButtonClicked, testTag = "certificate_dialog_swap")
        }
        // Every way of closing the notice dialog, confirm, dismiss or tapping outside, goes
        // through the same handler.
        if (uiState.isNoticeDialogVisible) {
            AlertDialog(
                title = stringResource(R.string.certificate_onboarding_dialog_title), message = stringResource(id = R.string.certificate_onboarding_dialog_text),
                confirmButtonText = stringResource(R.string.certificate_onboarding_button), onConfirmButtonClicked = onNoticeDialogConfirmButtonClicked,
                onDismissButtonClicked = onNoticeDialogConfirmButtonClicked,
                onDialogDismiss = onNoticeDialogConfirmButtonClicked, testTag = "certificate_dialog_notice"
            )
        }
    }

    @JvmStatic
    @Composable
    fun CertificateProviderHeader(uiState: ProviderState) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            val resourceString = uiState.providerIcon
            // Without an icon, the spacer is left out too, so the name starts flush.
            if (resourceString != null) {
                Image(
                    painter = painterResource(resourceString),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp).testTag("certificate_provider_icon"),
                )
                Spacer(modifier = Modifier.width(LocalDimensions.current.small))
            }

            StyledText(
                text = uiState.providerName,
                modifier = Modifier.testTag("certificate_provider_name"),
                style = LocalTypography.current.labelMedium,
            )
        }
    }

    /**
     * The delivered car's details (route vehicleDetails): its rows and its digital certificate's section under the app
     * bar, the certificate's subscription dialog and an error over them. The release's screen also drew the car's
     * images pager and a tab of how-to videos, over composables and a view model state that exist nowhere: left out here.
     */
    @JvmStatic
    @Composable
    fun DeliveredVehicleDetailsScreen() {
        val viewModel: DeliveredVehicleDetailsViewModel = koinViewModel()
        ActiveLifecycleEffect(viewModel)
        val uiState by viewModel.readState.collectAsState()

        DeliveredVehicleDetailsContent(
            uiState = uiState,
            onGoBack = viewModel::onGoBack,
            onErrorConsumed = viewModel::onErrorConsumed,
            onCopyVin = viewModel::onCopyVin,
            onRenameVehicle = viewModel::onRenameVehicle,
            onEditLicensePlate = viewModel::onEditLicensePlate,
            onDownloadDigitalCertificate = viewModel::onDownloadDigitalCertificate,
            onDigitalCertificateSubscriptionDismiss = viewModel::onDigitalCertificateSubscriptionDismiss,
        )
    }

    @JvmStatic
    @Composable
    fun DeliveredVehicleDetailsContent(
        uiState: DeliveredVehicleDetailsViewModel.State,
        onGoBack: () -> Unit = {},
        onErrorConsumed: () -> Unit = {},
        onCopyVin: () -> Unit = {},
        onRenameVehicle: () -> Unit = {},
        onEditLicensePlate: () -> Unit = {},
        onDownloadDigitalCertificate: () -> Unit = {},
        onDigitalCertificateSubscriptionDismiss: () -> Unit = {},
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            val title = stringResource(R.string.certificate_carnet_vehicleTitle)
            TopBar(title = title, navigation = BackNavigation(onClick = onGoBack))
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                VehicleDetailRows(uiState, onCopyVin, onRenameVehicle, onEditLicensePlate)
                ActivationStatusSection(uiState.certificate, onDownloadDigitalCertificate)
            }
        }

        // The subscription dialog is drawn over the column rather than replacing it, unlike the certificate screen.
        val certificate = uiState.certificate
        if (certificate.isSubscriptionDialogVisible) {
            AlertDialog(
                title = stringResource(licenseStateLabel(certificate.status)), message = stringResource(subscriptionDescription(certificate.status)),
                confirmButtonText = stringResource(R.string.ok), onConfirmButtonClicked = onDigitalCertificateSubscriptionDismiss,
                onDismissButtonClicked = onDigitalCertificateSubscriptionDismiss,
                onDialogDismiss = onDigitalCertificateSubscriptionDismiss, testTag = "certificate_dialog_subscription"
            )
        }

        uiState.error?.let {
            ErrorScreens.showError(it, { onErrorConsumed() })
        }
    }

    /**
     * The digital certificate's section (a car with DIGICERT): its licence's state while not active, its title and
     * text and the button that downloads it, on the surface colour.
     */
    @JvmStatic
    @Composable
    fun ActivationStatusSection(certificate: DeliveredVehicleDetailsViewModel.Certificate, onButtonClick: () -> Unit) {
        if (!certificate.isVisible) return
        Column(
            modifier = Modifier
                .padding(vertical = LocalDimensions.current.large)
                .background(LocalSemanticColors.current.surface, RectangleShape)
                .padding(LocalDimensions.current.padding)
        ) {
            // The status row appears only while the certificate's licence is not active.
            if (certificate.status != SubscriptionLicenseState.Active) {
                StyledText(
                    text = stringResource(licenseStateLabel(certificate.status)),
                    modifier = Modifier.padding(bottom = LocalDimensions.current.small),
                    color = licenseStateColor(certificate.status),
                    style = LocalTypography.current.labelMedium,
                )
            }
            StyledText(
                text = stringResource(R.string.certificate_zensania_title),
                modifier = Modifier.padding(bottom = LocalDimensions.current.small),
                style = LocalTypography.current.headlineMedium,
            )
            StyledText(
                text = stringResource(R.string.certificate_zensania_subtitle),
                modifier = Modifier.padding(bottom = LocalDimensions.current.medium),
                style = LocalTypography.current.bodyMedium,
            )
            PrimaryButton(
                text = stringResource(R.string.certificate_zensania_button_add_to_wallet),
                onClick = onButtonClick,
                modifier = Modifier.testTag("certificate_button_download"),
                isLoading = certificate.isLoading,
            )
        }
    }

    /** The car's rows: its name (renamed by a tap), model, VIN (copied by a tap) and licence plate (edited by a tap). */
    @JvmStatic
    @Composable
    fun VehicleDetailRows(
        uiState: DeliveredVehicleDetailsViewModel.State,
        onCopyVin: () -> Unit,
        onRenameVehicle: () -> Unit,
        onEditLicensePlate: () -> Unit,
    ) {
        val rows =
            listOf(
                VehicleDetailItem(title = R.string.vehicle_edit_field_label_nickname, value = uiState.name, icon = R.drawable.ic_edit, action = onRenameVehicle),
                VehicleDetailItem(title = R.string.vehicle_edit_field_label_model_from_call_type, value = uiState.model),
                VehicleDetailItem(title = R.string.certificate_carnet_vin_label, value = uiState.vin, action = onCopyVin),
                VehicleDetailItem(title = R.string.vehicle_edit_field_label_license_plate, value = uiState.licensePlate, icon = R.drawable.ic_edit, action = onEditLicensePlate),
            ).filter { it.title != null && it.value != null } // rows without a label or a value are left out
        Column {
            rows.forEachIndexed { index, row ->
                // Dividers go only between rows, never before the first one.
                if (index != 0) VerticalSpacer(modifier = Modifier.padding(horizontal = LocalDimensions.current.padding))
                ListItem(
                    ListItemData(label = stringResource(row.title!!), value = row.value, pictogram = row.icon?.let { ResourceIcon(it) }, clickAction = row.action),
                    horizontalPadding = LocalDimensions.current.padding,
                )
            }
        }
    }
}

/** The subscription dialog's text for the licence's state. */
private fun subscriptionDescription(state: SubscriptionLicenseState): Int = when (state) {
    SubscriptionLicenseState.Active -> R.string.subscription_state_available_description
    SubscriptionLicenseState.Expired -> R.string.subscription_state_expired_description
    SubscriptionLicenseState.Missing -> R.string.subscription_state_missing_description
    SubscriptionLicenseState.Inactive -> R.string.subscription_state_inactive_description
}

@Composable
private fun CertificateTopBar(onBack: () -> Unit) {
    Toolbar(navigation = BackItem(onClick = onBack))
}
