@file:JvmName("ListItems")
package app.contact

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.textfield.ListItemSurface

/** A card of a list (the list item surface) around [content], a composable lambda as the compiled callers pass it. */
@Composable
fun ListItem(modifier: Modifier, content: ComposableLambda) {
    ListItemSurface(modifier = modifier) {
        content.invoke(currentComposer, 0)
    }
}
