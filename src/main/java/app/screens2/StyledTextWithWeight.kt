package app.screens2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.theme2.LocalSemanticColors

/**
 * A line of the biometrics setup page (OnboardingScreens' LabeledToggleRow): [text] in the given
 * typography role ([style] carries its size and weight), in the theme's text colour on the page's
 * background.
 */
@Composable
fun StyledTextWithWeight(text: String, style: TextStyle, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, style = style, color = LocalSemanticColors.current.onBackground)
}
