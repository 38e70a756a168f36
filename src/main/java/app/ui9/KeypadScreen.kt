/*
 * Draws a numeric keypad made of rounded surface buttons, along with two small helpers. keypad
 * emits a header and then a filling, bottom-padded column with three rows for 1 to 9. A last row
 * holds a spacer, the zero key and a confirm key. Every key is a keypadButton, which is a
 * clickable Surface whose click goes straight to the caller's lambda. Digit presses go to onDigit
 * with the key's value. areSameClass compares runtime classes, and formatDate turns epoch
 * milliseconds into a locale-ordered date fixed to GMT.
 */
package app.ui9

import app.actions.TextPlaceholderContent
import app.theme2.ChargerTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.util.Date
import java.util.Locale

@Composable
fun keypad(
    modifier: Modifier,
    onDigit: (Int) -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    trailing: ImageVector? = null
) {

    // The header is emitted before the Column, not inside it, so it does not get the column's
    // fillMaxSize or bottom padding. The caller's layout decides where it sits.
    KeypadHeader(null)

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(bottom = 20.dp)
    ) {

        // Rows are listed top to bottom, so 1, 2 and 3 appear first.
        val keys = listOf(
            listOf(1, 2, 3),
            listOf(4, 5, 6),
            listOf(7, 8, 9)
        )

        for (row in keys) {

            Row(
                modifier = Modifier.fillMaxWidth()
            ) {

                for (digit in row) {

                    // Each lambda captures the loop's own digit, so pressing the key in the second
                    // row and third column reports 6.
                    keypadButton(
                        modifier = Modifier.padding(ChargerTheme.dimensions.default),
                        onClick = { onDigit(digit) },
                        content = {
                            TextPlaceholderContent(value = digit)
                        }
                    )
                }
            }
        }

        // The zero key takes the second slot and confirm takes the third. Zero goes through
        // onDigit like the other keys, and confirm calls onConfirm directly.
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {

            // Keeps the last row aligned with the digit rows above
            Spacer(
                modifier = Modifier
                    .padding(ChargerTheme.dimensions.default)
                    .size(64.dp)
            )

            keypadButton(
                modifier = Modifier.padding(ChargerTheme.dimensions.default),
                onClick = { onDigit(0) },
                content = { ForwardtoSettings() }
            )

            keypadButton(
                modifier = Modifier.padding(ChargerTheme.dimensions.default),
                onClick = onConfirm,
                content = { Add() }
            )
        }
    }
}

/**
 * CornerSize(50) means fifty percent of the shape's size, so the buttons are pill or circle
 * shaped. The default content color is derived from the tertiary color, while the container
 * defaults to onSurface.
 */
@Composable
fun keypadButton(
    modifier: Modifier,
    onClick: () -> Unit,
    shape: Shape = MaterialTheme.shapes.small.copy(CornerSize(50)),
    containerColor: Color = ChargerTheme.semanticColors.onSurface,
    contentColor: Color = contentColorFor(ChargerTheme.semanticColors.tertiary),
    tonalElevation: Dp = 4.dp,
    content: @Composable () -> Unit
) {

    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
        tonalElevation = tonalElevation
    ) { content() }
}

/**
 * The comparison uses the exact runtime classes, so a subclass and its parent count as different.
 * Boxed values compare by their boxed type, so 1 and 2 match but 1 and 1L do not.
 */
fun areSameClass(a: Any, b: Any): Boolean {
    return a::class == b::class
}

/**
 * The yMMMd skeleton lets ICU order the year, abbreviated month and day for the default locale.
 * The GMT zone makes the shown day follow UTC rather than the device zone. A new formatter is
 * built on every call.
 */
fun Long.formatDate(): String {
    return android.icu.text.DateFormat.getInstanceForSkeleton("yMMMd", Locale.getDefault()).apply { timeZone = android.icu.util.TimeZone.GMT_ZONE }.format(Date(this))
}
