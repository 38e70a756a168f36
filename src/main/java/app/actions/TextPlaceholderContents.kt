@file:JvmName("TextPlaceholderContents")
package app.actions

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme2.LocalTypography

/** The value as text in the display-small style: TextPlaceholderContent's text kind (3) as a composable. */
@Composable
fun TextPlaceholderContent(value: Int) {
    Text(text = value.toString(), style = LocalTypography.current.displaySmall)
}
