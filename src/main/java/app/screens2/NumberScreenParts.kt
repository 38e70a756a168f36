package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import app.biometric.ScreenState
import theme.LocalColors
import theme.LocalDimensions
import theme.LocalTypography

// The part that NumberScreen's new S-PIN form (NumberScaffold) draws.

/**
 * The new S-PIN entry: the form's message, one mark a digit entered (of four), the message of the last entry, and the
 * keypad. A fourth digit is taken as typed, so the keypad has no confirm key and [onContinue] (the scaffold passes none)
 * is not drawn.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun PinEntryContent(
    state: ScreenState,
    modifier: Modifier,
    addNumber: (Int) -> Unit,
    removeNumber: () -> Unit,
    onContinue: () -> Unit,
) {
    val padding = LocalDimensions.current.padding
    Column(
        modifier.fillMaxSize().padding(padding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(padding),
    ) {
        Text(state.title, style = LocalTypography.current.titleLarge, textAlign = TextAlign.Center)
        Text(
            (0 until 4).joinToString(" ") { if (it < state.pins.size) "\u25CF" else "\u25CB" },
            modifier = Modifier.testTag("number_digits"),
            style = LocalTypography.current.titleLarge,
        )
        state.spinErrorMessage?.let { Text(it, color = LocalColors.current.error, textAlign = TextAlign.Center) }
        val keys = listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"), listOf("", "0", "\u232B"))
        for (row in keys) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                for (key in row) {
                    TextButton(
                        onClick = { if (key == "\u232B") removeNumber() else addNumber(key.toInt()) },
                        enabled = key.isNotEmpty() && !state.isProcessing,
                        modifier = Modifier.testTag("number_key_$key"),
                    ) { Text(key, style = LocalTypography.current.titleLarge) }
                }
            }
        }
    }
}
