package app.components

import androidx.annotation.StringRes
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.screens2.StyledText

/**
 * One option of a chip row: its label is the string resource [value]; [selected] marks the chosen
 * option, and a disabled chip ignores clicks.
 */
@Composable
fun ValueOptionChip(
    @StringRes value: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    selected: Boolean,
    enabled: Boolean,
) {
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { StyledText(stringResource(value)) },
        modifier = modifier,
        enabled = enabled,
    )
}
