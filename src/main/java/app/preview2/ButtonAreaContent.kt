/*
 * A composable block for the onboarding button area, chosen by a fixed index. Index 0 renders a
 * headline, the instructions and the onboarding code with its code state. Any other index renders
 * a button area with default content and a remembered content lambda built from the UI state,
 * screen density and action callback. Callers invoke an instance like a function, passing a
 * Modifier.
 */
package app.preview2

import app.R
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.compose.lambda.ComposableLambdas
import app.compose3.AppLocalization
import app.ui.content.ComposeContentLambda
import app.ui9.ButtonRenderer
import app.ui9.Divider
import androidx.compose.foundation.layout.Spacer
import app.ui9.PrivorioOnboardingCodeText
import androidx.compose.ui.Modifier
import app.onboarding.OnboardingUiState
import platform.LocalScreenDensity

class ButtonAreaContent(
    private val content: OnboardingUiState,
    private val onAction: (Any?) -> Unit,
    private val index: Int
) {
    @Composable
    operator fun invoke(modifier: Modifier) {
        when (index) {
            0 -> {
                ButtonRenderer.Headline(modifier, AppLocalization.stringResource(R.string.paymentProcessSplash_doNotDisconnect))
                // The spacing is 8 dp between the headline and the body and 32 dp before the code
                // text.
                Spacer(Modifier.height(8.dp))
                ButtonRenderer.BodyText(modifier, AppLocalization.stringResource(R.string.paymentResultFocusView_OnboardingInstructions))
                Spacer(Modifier.height(32.dp))
                // The wrapper is remembered per onAction, so the code text receives the same
                // lambda across recompositions until the callback itself changes.
                val onCodeAction = remember(onAction) { { value: Any? -> onAction(value) } }
                PrivorioOnboardingCodeText(modifier, content.code, content.codeState, onCodeAction)
            }
            else -> {
                val density = LocalScreenDensity.current
                ButtonRenderer.ButtonArea(
                    modifier,
                    ButtonAreaLambdas.defaultContent,
                    ComposableLambdas.rememberLambda(
                        1632682572,
                        ComposeContentLambda(content, density, onAction, 1)
                    )
                )
            }
        }
    }
}
