package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.backup.BackupScreenState
import app.biometric.SpinUiState
import app.textfield.ListItemData
import components.TopBar
import theme.LocalColors
import theme.LocalDimensions
import theme.LocalTypography

// The parts that WindowScreens' backup details (GoBackScreen) and S-PIN entry (PinScreen) draw.

/** The backup details' bar: the backup's name and the way back. */
@Composable
fun ScreenTopBar(state: BackupScreenState, onGoBack: () -> Unit) {
    TopBar(title = state.backupName, onBack = onGoBack)
}

/** The backup's description, then each section's title over its rows (a divider between rows). */
@Composable
fun ScreenBody(state: BackupScreenState, paddingValues: PaddingValues) {
    val padding = LocalDimensions.current.padding
    LazyColumn(Modifier.fillMaxSize().padding(paddingValues).padding(horizontal = padding)) {
        state.description?.let { description -> item { Text(description, style = LocalTypography.current.bodyMedium) } }
        for (section in state.sections) {
            item { TitleText(section.name) }
            itemsIndexed(section.properties) { index, row -> HeaderItem(row, showDivider = index > 0) }
        }
    }
}

/** One list row drawn from [item] (the app's list item). */
@Composable
fun ListRow(item: ListItemData) {
    WelviViaList.ListItem(item)
}

/** The S-PIN entry's bar, with only the way back. */
@Composable
fun PinTopBar(onBack: () -> Unit) {
    NavigationTopBar(onBack = onBack)
}

/**
 * The S-PIN entry: the request's title, one mark a digit entered (of four), the message of the last attempt, the
 * keypad while the entry is not locked, and "Forgot S-PIN?".
 */
@Composable
fun PinPadContent(
    v: SpinUiState,
    modifier: Modifier,
    paddingValues: PaddingValues,
    onAddNumber: (Int) -> Unit,
    onRemoveNumber: () -> Unit,
    onProcessSpin: () -> Unit,
    onForgotSpin: () -> Unit,
) {
    val padding = LocalDimensions.current.padding
    Column(
        modifier.fillMaxSize().padding(paddingValues).padding(padding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(padding),
    ) {
        Text(v.title, style = LocalTypography.current.titleLarge, textAlign = TextAlign.Center)
        Text(
            (0 until 4).joinToString(" ") { if (it < v.pins.size) "\u25CF" else "\u25CB" },
            modifier = Modifier.testTag("spin_digits"),
            style = LocalTypography.current.titleLarge,
        )
        if (v.spinErrorMessage.isNotEmpty()) {
            Text(v.spinErrorMessage, color = LocalColors.current.error, textAlign = TextAlign.Center)
        }
        if (v.isUnlocked) {
            val keys = listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"), listOf("\u2713", "0", "\u232B"))
            for (row in keys) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    for (key in row) {
                        TextButton(
                            onClick = {
                                when (key) {
                                    "\u2713" -> onProcessSpin()
                                    "\u232B" -> onRemoveNumber()
                                    else -> onAddNumber(key.toInt())
                                }
                            },
                            enabled = !v.isProcessing,
                            modifier = Modifier.testTag("spin_key_$key"),
                        ) { Text(key, style = LocalTypography.current.titleLarge) }
                    }
                }
            }
        }
        TextButton(onClick = onForgotSpin) { Text(stringResource(R.string.spin_reset_title)) }
    }
}
