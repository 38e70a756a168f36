package designsystem

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.textfield.Item

/** A section's card ([app.screens2.SectionCard]). */
@Composable
fun SectionCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    app.screens2.SectionCard(modifier, content)

/** A list row's trailing icon of a drawable ([app.components.list.TrailingIcon]). */
fun TrailingIcon(iconRes: Int): Item = app.components.list.TrailingIcon(iconRes)
