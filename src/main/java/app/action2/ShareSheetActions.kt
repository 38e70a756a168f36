package app.action2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.screens2.OutlinedIconTextButton
import app.screens2.SecondaryButton
import app.theme2.LocalDimensions

/**
 * The share dialog's two actions (ScreenSlotContent variant 1): an outlined "navigate" button
 * ([onPrimaryAction], opens the link) above a "share" button ([onSecondaryAction]), 56 dp high,
 * a medium gap between them.
 */
@Composable
fun ScreenSlotContent(modifier: Modifier, onPrimaryAction: () -> Unit, onSecondaryAction: () -> Unit) {
    Column(modifier = modifier) {
        OutlinedIconTextButton(
            text = stringResource(R.string.poi_navigate),
            onClick = onPrimaryAction,
            modifier = Modifier.fillMaxWidth().height(56.dp).testTag("poi_navigate"),
        )
        Spacer(Modifier.height(LocalDimensions.current.medium))
        SecondaryButton(
            text = stringResource(R.string.poi_share),
            onClick = onSecondaryAction,
            modifier = Modifier.fillMaxWidth().height(56.dp).testTag("poi_share"),
        )
    }
}
