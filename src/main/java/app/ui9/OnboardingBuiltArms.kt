@file:JvmName("OnboardingKt")

package app.ui9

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
import app.textfield.AppTextField

// What the callers of OnboardingKt use (Onboarding.kt, the same file class, also holds an uncalled copy of the maps
// SDK's CameraUpdateFactory.newCameraPosition over a delegate field, and an onboarding code step
// (OnboardingCodeContent) whose only caller, app.preview2.StatefulContent, passes another state type; it is left out of
// the build): the back callback registration (app.compose3.FullScreenDialog) and the onboarding code text field
// (app.actions.MultiComposeLambda calls it as OnboardingKt.PrivorioOnboardingCodeText).

/** The onboarding code field: upper-case, no autocorrect; Done clears the focus. [showLabel] shows the hint below. */
@Composable
fun PrivorioOnboardingCodeText(modifier: Modifier, text: String, showLabel: Boolean, onChange: (String) -> Unit) {
    val focusManager = LocalFocusManager.current
    val codePlaceholder = stringResource(R.string.cy_placeholder_app_onboarding_code)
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

/**
 * With an owner, the callback is registered against that lifecycle. Without one, it stays
 * registered until removed by hand.
 */
fun OnBackPressedDispatcher.addBackHandler(lifecycleOwner: LifecycleOwner?, onBack: OnBackPressedCallback.() -> Unit) {
    val backCallback = LambdaOnBackPressedCallback(onBack, enabled = true)
    if (lifecycleOwner != null) {
        addCallback(lifecycleOwner, backCallback)
    } else {
        addCallback(backCallback)
    }
}
