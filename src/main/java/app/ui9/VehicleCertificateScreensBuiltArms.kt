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
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * The plug-and-charge certificate screen as its callers use it (app.compose4 ComposableLambda, the certificate
 * body app.batterycharging CertificateContent). VehicleCertificateScreens.kt, into which R8 merged the delivered
 * car's details screen (over a view model and pager, tabs, video and dialog composables that exist nowhere) and
 * two geometry helpers (over line classes that exist nowhere), is left out of the build (README).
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
        uiState.swapDialogData?.let { k ->
            AlertDialog(
                title = k.title, message = k.message,
                confirmButtonText = k.positiveButton, onConfirmButtonClicked = onSwapDialogConfirmButtonClicked,
                dismissButtonText = k.negativeButton, onDismissButtonClicked = onSwapDialogDismissButtonClicked,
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
}

@Composable
private fun CertificateTopBar(onBack: () -> Unit) {
    Toolbar(navigation = BackItem(onClick = onBack))
}
