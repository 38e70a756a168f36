package app.ui10

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.account.ReferralState
import app.screens2.PrimaryButton
import app.textfield.BackItem
import app.textfield.Toolbar

// The referral code screen's parts (ReferralScreens.ReferralContent).

/** A screen's top bar: its title and a back button. */
@Composable
fun topBar(title: String, onGoBack: () -> Unit) {
    Toolbar(title = title, navigation = BackItem(onClick = onGoBack))
}

/** The modifier of a row that takes the whole width. */
val MODIFIER_MAX_WIDTH: Modifier = Modifier.fillMaxWidth()

/** What a [ButtonRow]'s content can show besides a progress indicator: the row's action button. */
class ButtonRowScope internal constructor(private val onAction: () -> Unit) {
    /** The row's main button ("Join now"), which runs the row's action. */
    @Composable
    fun toButton() {
        PrimaryButton(
            text = stringResource(R.string.rewards_join),
            onClick = onAction,
            modifier = Modifier.fillMaxWidth().testTag("referral_join_button"),
        )
    }
}

/** The bottom row of a screen with one action: [actions] shows its button (or a progress indicator while it runs). */
@Composable
fun ButtonRow(modifier: Modifier = Modifier, onAction: () -> Unit, actions: @Composable ButtonRowScope.() -> Unit) {
    Box(modifier.padding(16.dp), contentAlignment = Alignment.Center) {
        ButtonRowScope(onAction).actions()
    }
}

/** An indeterminate progress indicator. */
@Composable
fun CircularProgress() {
    CircularProgressIndicator(Modifier.testTag("progress"))
}

/** How a code field is drawn. */
enum class CodeFieldStyle { OutlinedBox, Filled }

/** The outlined box style of a code field. */
val KTP_OUTLINED_BOX: CodeFieldStyle = CodeFieldStyle.OutlinedBox

/** The referral code field: shows [referral], each edit goes to [onUpdate] (the screen shows it from the next state). */
@Composable
fun ReferralCodeView(referral: String, onUpdate: (String) -> Unit, modifier: Modifier = Modifier, style: CodeFieldStyle = KTP_OUTLINED_BOX) {
    val fieldModifier = modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag("referral_code_input")
    val label: @Composable () -> Unit = { Text(stringResource(R.string.referral_code)) }
    when (style) {
        CodeFieldStyle.OutlinedBox -> OutlinedTextField(value = referral, onValueChange = onUpdate, modifier = fieldModifier, label = label, singleLine = true)
        CodeFieldStyle.Filled -> TextField(value = referral, onValueChange = onUpdate, modifier = fieldModifier, label = label, singleLine = true)
    }
}

/** The join is running: the button row shows progress instead of the button. */
val ReferralState.showProgress: Boolean get() = isLoading

/** The join can't be started yet (no code entered): the button row shows no button. */
val ReferralState.isStarted: Boolean get() = !joinButtonEnabled
