/*
 * Holds Compose pieces for a settings card and a numbered progress row, plus cursor column lookup
 * helpers. ItemList lays out one ItemRow per item and marks the first items rows as completed.
 * findColumnIndex tries the plain column name and then the backtick-quoted one.
 * getColumnIndexOrThrow builds on it and turns a miss into an exception that lists the cursor's
 * columns.
 */
@file:JvmName("CursorUtil")
package app.ui10

import app.theme2.LocalSemanticColors
import android.database.Cursor
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.screens2.SectionCard
import app.screens2.TextButton
import app.settings.SettingsState
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.R as CoreR

@Composable
internal fun SettingsToggle(isEnabled: Boolean, isActive: Boolean, onToggle: () -> Unit) {
    TextButton(
        onClick = onToggle,
        text = stringResource(if (!isActive) CoreR.string.aware_on else CoreR.string.aware_off),
        modifier = Modifier.padding(horizontal = LocalDimensions.current.padding),
        enabled = isEnabled,
        backgroundShadow = true,
    )
}

@Composable
internal fun ItemList(items: Int, disabledItems: Int) {
    // Rows are numbered from 1 and the first items of them are completed. For items = 2 and
    // disabledItems = 1, rows 1 and 2 are completed and row 3 is not. A total of zero or less
    // draws nothing.
    val count = items + disabledItems
    repeat(count) { i ->
        // No spacer before the first item
        if (i != 0) {
            // Together with the spacer after each item, neighbouring rows end up separated by two
            // medium-width spacers.
            Spacer(modifier = Modifier.width(LocalDimensions.current.medium))
        }
        ItemRow(i + 1, i < items)
        // No spacer after the last item
        if (i != count - 1) {
            Spacer(modifier = Modifier.width(LocalDimensions.current.medium))
        }
    }
}

@Composable
internal fun SettingsCard(
    modifier: Modifier,
    state: SettingsState,
    onToggle: () -> Unit,
    isEnabled: Boolean,
    isActive: Boolean,
) {
    SectionCard(modifier = modifier) {
        // The arguments are passed in a different order than SettingsCard declares its parameters:
        // state, isEnabled, isActive, then onToggle.
        SettingsCardContent(state, isEnabled, isActive, onToggle)
    }
}

@Composable
internal fun ItemRow(number: Int, isCompleted: Boolean) {
    Column(
        modifier = Modifier.width(IntrinsicSize.Max),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(2131888483, number),
            modifier = Modifier.fillMaxWidth(),
            style = LocalTypography.current.bodySmall.copy(color = LocalSemanticColors.current.onTertiary),
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(LocalDimensions.current.small))
        // The completed icon is clipped, filled and sized before its 6dp padding, so the
        // tint-coloured glyph shrinks inside a rounded coloured square. The pending icon uses its
        // default size and no background.
        if (isCompleted) {
            Icon(
                painter = painterResource(2131231438),
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(LocalDimensions.current.small))
                    .background(LocalSemanticColors.current.primary)
                    .size(LocalDimensions.current.iconSize)
                    .padding(6.dp),
                tint = LocalSemanticColors.current.onPrimary,
            )
        } else {
            Icon(
                painter = painterResource(2131231072),
                contentDescription = null,
            )
        }
    }
}

internal fun findColumnIndex(c: Cursor, name: String): Int {
    // getColumnIndex returns -1 when the name is absent, so any non-negative value is a real
    // index.
    val idx = c.getColumnIndex(name)
    if (idx >= 0) {
        return idx
    }

    // Retry with the column name wrapped in backticks.
    val quotedName = "`$name`"
    val quotedIdx = c.getColumnIndex(quotedName)
    if (quotedIdx >= 0) {
        return quotedIdx
    }

    // -1 means neither the plain nor the backtick-quoted name matched.
    return -1
}

internal fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
    val index = findColumnIndex(c, name)
    if (index >= 0) {
        return index
    }

    // The column names only feed the error message, so a failure while reading them is logged and
    // replaced with "unknown". The IllegalArgumentException below is still thrown.
    val availableColumns = try {
        c.columnNames.joinToString()
    } catch (e: Exception) {
        Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
        "unknown"
    }

    throw IllegalArgumentException("column '$name' does not exist. Available columns: $availableColumns")
}
