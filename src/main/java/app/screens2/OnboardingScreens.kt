/*
 * Onboarding screens in Compose for naming a backup and for setting up biometrics. Each route gets
 * its view model from Koin, binds it, collects its state and hands that state plus view-model
 * method references to a stateless content composable. The content composable shows only an error
 * screen when the state carries an error, and otherwise shows the form with any overlays. State
 * flows down and user actions flow back up as callbacks. The biometrics layout helpers and the
 * selectable modifier add no state of their own.
 */
package app.screens2

import androidx.activity.compose.BackHandler
import app.theme2.title
import app.theme2.body
import app.theme2.spacingLarge
import app.theme2.LocalSemanticColors
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.inspectable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import app.R
import app.backup.BackupFormState
import app.backup.BackupNameConfirmBar
import app.backup.BackupNameFormCard
import app.backup.BackupSetupViewModel
import app.backup.onBackupNameChanged
import app.backup.onClose
import app.backup.onConfirmBackupName
import app.backup.onErrorConsumed
import header.ScreenHeader
import app.biometric.BiometricViewModel
import app.biometric.PromptState
import app.biometric.onBiometricsActivationFinish
import app.biometric.onDialogUnderstood
import app.biometric.onErrorDismiss
import app.biometric.onSetUpBiometrics
import app.biometric.onSkip
import app.biometric.onUnderstood
import app.biometric.stateSource
import app.theme2.LocalColors
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.ui10.ViewModelBinder.BindViewModel
import app.ui10.ErrorScreen
import app.ui.base.LoadingScreen
import app.ui9.OnboardingScaffold
import app.ui9.ScreenContainer
import app.ui9.isAccessibilityEnabled
import app.screens2.LoadingOverlay
import org.koin.androidx.compose.koinViewModel

@Composable
fun ActionButtonsRow(
    isActivateBiometrics: Boolean,
    onUnderstood: () -> Unit,
    onDialogUnderstood: () -> Unit,
    onSkip: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With isActivateBiometrics true there are two buttons: the outlined one fires
        // onUnderstood and the tonal one fires onDialogUnderstood. Otherwise a single continue
        // button fires onSkip.
        if (isActivateBiometrics) {
            OutlinedIconTextButton(
                text = stringResource(R.string.content_description_skip),
                onClick = onUnderstood
            )
            Spacer(modifier = Modifier.height(LocalDimensions.current.small))
            TonalTextButton(
                text = stringResource(R.string.got_it),
                onClick = onDialogUnderstood
            )
        } else {
            OutlinedIconTextButton(
                text = stringResource(R.string.button_continue),
                onClick = onSkip
            )
        }
    }
}

@Composable
fun BackupNameScreen() {
    val viewModel: BackupSetupViewModel = koinViewModel()
    BindViewModel(viewModel)
    // The cast requires readState to hold a BackupFormState. Any other value throws
    // ClassCastException during composition.
    val state = viewModel.readState.collectAsState().value as BackupFormState
    BackupNameContent(
        state = state,
        onBackupNameChanged = viewModel::onBackupNameChanged,
        onClose = viewModel::onClose,
        onConfirmBackupName = viewModel::onConfirmBackupName,
        onErrorConsumed = viewModel::onErrorConsumed
    )
}

@Composable
fun BackupNameContent(
    state: BackupFormState,
    onBackupNameChanged: (String) -> Unit,
    onClose: () -> Unit,
    onConfirmBackupName: (String) -> Unit,
    onErrorConsumed: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // An error replaces the whole screen. The early return means neither the scaffold nor the
    // loading overlay is composed while error is non-null.
    state.error?.let {
        ErrorScreen(it, { onErrorConsumed() })
        return
    }
    Scaffold(
        topBar = {
            ScreenHeader(
                title = stringResource(R.string.backup_name_title),
                onBackClick = onClose
            )
        },
        bottomBar = {
            BackupNameConfirmBar(
                state = state,
                onConfirmBackupName = onConfirmBackupName
            )
        }
    ) {
        BackupNameFormCard(
            state = state,
            focusManager = focusManager,
            onBackupNameChanged = onBackupNameChanged,
            onConfirmBackupName = onConfirmBackupName
        )
    }
    // The overlay is composed after the Scaffold, so it draws on top of the form while isLoading
    // is true.
    if (state.isLoading) {
        LoadingOverlay(text = stringResource(R.string.loading_message))
    }
}

@Composable
fun LabeledToggleRow(
    label: String,
    selected: Boolean,
    onSelect: () -> Unit,
    onDeselect: () -> Unit,
    onContinue: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalColors.current.background, RectangleShape)
            .padding(horizontal = LocalDimensions.current.spacingBase)
    ) {
        Spacer(modifier = Modifier.height(LocalDimensions.current.extraLarge))
        StyledTextWithWeight(
            text = stringResource(R.string.biometrics_setup_title),
            style = LocalTypography.current.title
        )
        Spacer(modifier = Modifier.height(LocalDimensions.current.spacingBase))
        StyledTextWithWeight(
            text = label,
            style = LocalTypography.current.body
        )
        // The weighted spacer takes all height left in the full-size Column, which pushes the
        // action buttons to the bottom edge.
        Spacer(modifier = Modifier.weight(1f))
        // The callbacks are renamed as they pass through. From BiometricsSetupContent with
        // selected true, the outlined button runs onSetUpBiometrics and the tonal button runs
        // onSkip. With selected false, the continue button runs onUnderstood.
        ActionButtonsRow(
            isActivateBiometrics = selected,
            onUnderstood = onSelect,
            onDialogUnderstood = onDeselect,
            onSkip = onContinue
        )
        Spacer(modifier = Modifier.height(LocalDimensions.current.spacingLarge))
    }
}

@Composable
fun BiometricsSetupScreen() {
    // With accessibility enabled, this returns before koinViewModel, so no BiometricViewModel is
    // created or bound for this screen.
    if (isAccessibilityEnabled()) {
        GuestUsersRoute()
        return
    }
    val viewModel: BiometricViewModel = koinViewModel()
    BindViewModel(viewModel)
    // The delegated state is read on each recomposition, so every new PromptState redraws the
    // content below.
    val state by viewModel.stateSource.collectAsState()
    BiometricsSetupContent(
        state = state,
        onSetUpBiometrics = viewModel::onSetUpBiometrics,
        onSkip = viewModel::onSkip,
        onUnderstood = viewModel::onUnderstood,
        onDialogUnderstood = viewModel::onDialogUnderstood,
        onBiometricsActivationFinish = viewModel::onBiometricsActivationFinish,
        onBack = viewModel::onBack,
        onErrorDismiss = viewModel::onErrorDismiss
    )
}

@Composable
fun BiometricsSetupContent(
    state: PromptState,
    onSetUpBiometrics: () -> Unit = {},
    onSkip: () -> Unit = {},
    onUnderstood: () -> Unit = {},
    onDialogUnderstood: () -> Unit = {},
    onBiometricsActivationFinish: () -> Unit = {},
    onBack: () -> Unit = {},
    onErrorDismiss: () -> Unit = {}
) {
    // The error check comes before BackHandler, so onBack is not registered while an error screen
    // is showing.
    state.error?.let {
        ErrorScreen(it, { onErrorDismiss() })
        return
    }
    BackHandler(onBack = onBack)
    // isDialogVisible swaps the prompt layout for a LoadingScreen. Only one of the two is composed
    // at a time.
    if (state.isDialogVisible) {
        LoadingScreen()
    } else {
        // The state's description becomes the body text. isBiometricsAvailable picks which button
        // set ActionButtonsRow shows.
        LabeledToggleRow(
            label = state.description,
            selected = state.isBiometricsAvailable,
            onSelect = onSetUpBiometrics,
            onDeselect = onSkip,
            onContinue = onUnderstood
        )
    }

    // This block and the one below are independent of the branch above. They are composed after
    // it, so they layer on top, and both can appear together.
    if (state.isActivateBiometrics) {
        OnboardingScaffold(onBiometricsActivationFinish)
    }

    if (state.isLoading) {
        // The dialog is shown whenever isLoading is true. Its confirm action runs
        // onDialogUnderstood, the same callback as the tonal button.
        YesNoDialog(
            title = stringResource(R.string.biometrics_confirmation_screen_title),
            message = stringResource(R.string.biometrics_confirmation_dialog_description),
            onConfirm = onDialogUnderstood,
            confirmText = stringResource(R.string.button_continue)
        )
    }
}

@Composable
fun GuestUsersRoute() {
    // The container is given an empty content lambda, so this route shows only whatever
    // ScreenContainer draws itself.
    ScreenContainer {
    }
}

// Clickable modifier that also reports the selected state to accessibility services.
fun Modifier.selectableItem(
    selected: Boolean,
    interactionSource: MutableInteractionSource,
    indication: Indication?,
    enabled: Boolean,
    role: Role?,
    onClick: () -> Unit
): Modifier = inspectable(NoInspectorInfo) {
    // The click handling and the selected flag are combined into one modifier chain.
    // mergeDescendants false keeps the selected flag on this node and does not fold the children's
    // semantics into it. NoInspectorInfo means no inspector details are reported for this
    // modifier.
    Modifier
        .clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            role = role,
            onClick = onClick
        )
        .semantics(mergeDescendants = false) { this.selected = selected }
}
