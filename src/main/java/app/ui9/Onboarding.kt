/*
 * Onboarding helpers. A code entry text field and a step renderer pass state down and send events
 * up. A back-press extension registers a lambda callback. newCameraPosition builds map camera
 * updates through the module-level cameraUpdateFactory, which must be assigned before the first
 * call or that call throws.
 */
package app.ui9

import android.os.RemoteException
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.lifecycle.LifecycleOwner
import app.R
import app.backpress.LambdaOnBackPressedCallback
import app.onboarding.OnboardingUiState
import app.preview2.ButtonAreaContent
import app.textfield.AppTextField
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.RuntimeRemoteException

@JvmField
var cameraUpdateFactory: ICameraUpdateFactoryDelegate? = null

@Composable
fun PrivorioOnboardingCodeText(modifier: Modifier, text: String, showLabel: Boolean, onChange: (String) -> Unit) {
    // The focus manager is read during composition so the onDone action can later clear focus from
    // the field.
    val focusManager = LocalFocusManager.current
    val codePlaceholder = stringResource(R.string.cy_placeholder_app_onboarding_code)
    // The fixed testTag lets UI tests find this field. The supporting text appears only when
    // showLabel is true, and the keyboard types capitals without autocorrect.
    AppTextField(
        text = text,
        onValueChange = onChange,
        modifier = modifier.fillMaxWidth().testTag("privorio_onboarding_code_text"),
        label = stringResource(R.string.cy_shd_slk_2_0_2_chargesettings_phase_20),
        supportingText = if (showLabel) codePlaceholder else null,
        keyboardActions = KeyboardActions(onDone = {
            focusManager.clearFocus()
        }),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Characters, autoCorrect = false, imeAction = ImeAction.Done
        )
    )
}

@Composable
fun OnboardingCodeContent(
    uiState: OnboardingUiState, event: (OnboardingUiEvent) -> Unit
) {
    // Both slots render ButtonAreaContent from the same state and event. Only primary = false
    // tells the cancel button apart.
    OnboardingStepRenderer(
        nextButton = {
            ButtonAreaContent(uiState = uiState, event = event)
        },
        cancelButton = {
            ButtonAreaContent(uiState = uiState, event = event, primary = false)
        },
    )
}

fun OnBackPressedDispatcher.addBackHandler(lifecycleOwner: LifecycleOwner?, onBack: OnBackPressedCallback.() -> Unit) {
    val backCallback = LambdaOnBackPressedCallback(onBack, enabled = true)
    // With an owner, the callback follows that lifecycle and is removed when the owner is
    // destroyed. Without one, it stays registered until it is removed by hand.
    if (lifecycleOwner != null) {
        addCallback(lifecycleOwner, backCallback)
    } else {
        addCallback(backCallback)
    }
}

fun newCameraPosition(cameraPosition: CameraPosition): CameraUpdate {
    // A null position fails here with a NullPointerException, before any remote call.
    Preconditions.checkNotNull(cameraPosition, "cameraPosition must not be null")
    try {
        // If cameraUpdateFactory was never set, this throws with the "not initialized" message.
        val delegate = Preconditions.checkNotNull(cameraUpdateFactory, "CameraUpdateFactory is not initialized")
        return CameraUpdate(delegate.newCameraPosition(cameraPosition))
    } catch (remoteException: RemoteException) {
        // The checked RemoteException is rethrown as the unchecked RuntimeRemoteException, so
        // callers need no try block.
        throw RuntimeRemoteException(remoteException)
    }
}
