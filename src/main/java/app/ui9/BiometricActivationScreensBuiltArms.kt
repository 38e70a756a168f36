package app.ui9

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.biometric.BiometricActivationError
import app.biometric.BiometricActivationOffer
import app.biometric.BiometricActivationState
import app.biometric.FilterViewModel
import app.biometric.error
import app.biometric.finished
import app.biometric.loadInitialState
import app.biometric.offer
import app.biometric.onBiometricActivationFinish
import app.biometric.onSetBiometric
import app.biometric.onSkip
import app.lifecycle.ObserveLifecycle
import app.screens2.PrimaryButton
import app.screens2.SecondaryButton
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.theme2.body
import app.theme2.headline
import org.koin.androidx.compose.koinViewModel
import app.R

/**
 * The biometric S-PIN activation screen as its callers use it (app.compose6 SwitchDispatchLambda, app.spin.ui
 * ComposableSingletons, app.quadaria ComponentPreviewLambda); BiometricActivationScreens.kt, into which R8
 * merged maps-compose internals, is left out of the build (README).
 */
internal object BiometricActivationScreens {

    /** The screen over its view model: its state reset and loaded once, the offer answered, the prompt run. */
    @JvmStatic
    @Composable
    fun BiometricActivationScreen() {
        // In preview mode no view model can be resolved, so the preview is drawn instead.
        if (isInPreview()) {
            BiometricActivationPreview()
            return
        }
        val viewModel = koinViewModel<FilterViewModel>()
        ObserveLifecycle(viewModel)
        LaunchedEffect(viewModel) {
            // The state is reset before the load, so a previous run's offer or prompt never shows while loading.
            viewModel.setState(BiometricActivationState())
            viewModel.loadInitialState()
        }
        val data = viewModel.readState.collectAsState().value
        BiometricActivationContent(data, viewModel::onSkip, viewModel::onSetBiometric, viewModel::onBiometricActivationFinish)
    }

    /**
     * The offer (when there is one), the S-PIN pins (while activating) and the biometric prompt (once the state
     * asks for it, ending in [onDone]); back declines the offer.
     */
    @JvmStatic
    @Composable
    fun BiometricActivationContent(
        data: BiometricActivationState,
        onSkip: () -> Unit = {},
        onBiometric: () -> Unit = {},
        onDone: () -> Unit = {},
    ) {
        BackHandler(onBack = onSkip)
        val offer = data.offer
        if (offer != null) {
            InfoCard(offer, onSkip, onBiometric)
        }
        val error = data.error
        if (error != null) {
            ErrorContent(error)
        }
        // The prompt is composed only once the state asks for it, so onDone cannot fire earlier.
        if (data.finished) {
            OnboardingScaffold(onDone)
        }
    }

    @JvmStatic
    @Composable
    fun BiometricActivationPreview() {
        ContentSurface {
            BiometricActivationContent(BiometricActivationState(isActivateBiometric = true))
        }
    }

    /** The S-PIN's pins (one filled dot a digit) on the screen's background, behind the biometric prompt. */
    @JvmStatic
    @Composable
    fun ErrorContent(data: BiometricActivationError) {
        Surface(Modifier.fillMaxSize(), color = LocalSemanticColors.current.background) {
            Box(contentAlignment = Alignment.Center) {
                Row(horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.medium)) {
                    repeat(data.pinSize) {
                        Box(Modifier.size(16.dp).background(LocalSemanticColors.current.onBackground, CircleShape))
                    }
                }
            }
        }
    }

    /** The offer: title and message, then the activation button ([onBiometric]) and the skip button ([onSkip]). */
    @JvmStatic
    @Composable
    fun InfoCard(data: BiometricActivationOffer, onSkip: () -> Unit, onBiometric: () -> Unit) {
        val dimensions = LocalDimensions.current
        Column(
            Modifier
                .background(LocalSemanticColors.current.background)
                .fillMaxSize()
                .padding(start = dimensions.medium, top = dimensions.large, end = dimensions.medium, bottom = dimensions.medium)
        ) {
            Text(data.title, style = LocalTypography.current.headline)
            Spacer(Modifier.height(dimensions.medium))
            Text(data.description, style = LocalTypography.current.body)
            // Pushes the two buttons to the bottom.
            Spacer(Modifier.weight(1f))
            PrimaryButton(stringResource(R.string.biometric_activation_button), onBiometric, Modifier.fillMaxWidth())
            SecondaryButton(data.skipButtonText, onSkip, Modifier.fillMaxWidth().padding(top = dimensions.small))
        }
    }
}
