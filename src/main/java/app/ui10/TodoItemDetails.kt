package app.ui10

import androidx.compose.runtime.Composable
import app.ui.session.FilterOption as TodoItem
import app.ui9.LinkText

/** An opened to-do's text; a tap on one of its links opens it through [onOpenLink]. */
@Composable
fun TodoItemDetails(todoItem: TodoItem, onOpenLink: (String) -> Unit) {
    LinkText(todoItem.body, onOpenLink)
}
