package widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.screens2.StyledText
import app.screens2.WelviViaList
import app.textfield.Item
import app.theme2.LocalDimensions

/** A section's heading ([app.screens2.SectionTitle]). */
@Composable
fun SectionTitle(text: String, style: TextStyle, modifier: Modifier = Modifier) =
    app.screens2.SectionTitle(text, style, modifier.padding(LocalDimensions.current.medium))

/** A list row to pick: its [title], a trailing icon (the tick of the one picked) and its click. */
@Composable
fun SelectableListTile(modifier: Modifier = Modifier, title: String, trailingIcon: Item?, onClick: () -> Unit) =
    WelviViaList.ListItemDetails(primaryText = title, modifier = modifier, item = trailingIcon, onClick = onClick, padding = LocalDimensions.current.medium)

/** A note under a section's heading. */
@Composable
fun SheetInfo(text: String, style: TextStyle, modifier: Modifier = Modifier) =
    StyledText(text = text, modifier = modifier.padding(horizontal = LocalDimensions.current.medium), style = style)
