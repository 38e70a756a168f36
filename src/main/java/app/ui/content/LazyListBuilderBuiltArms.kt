package app.ui.content

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import app.history.MessageItemState
import app.ui.lambdas.MessagesScreen

/**
 * The message centre's list, the arm of [LazyListBuilder]'s dispatch that it draws (app/ui/content/LazyListBuilder.kt
 * and ListItemContent.kt, left out of the build: R8 merged six list layouts into them, over lambdas and rows that
 * exist nowhere (`app.certstore.lambda.ContentTypeLambda`, `app.ui2.ItemLambda`, `MonthItem`, `RecordItem`,
 * `LoadingEvent`...)). As ListItemContent's message kind: each message as its row (a click reports its id to
 * [clickItemListener]), a divider between two messages, none after the last.
 */
fun LazyListScope.LazyListBuilder(list: List<MessageItemState>, clickItemListener: (Int) -> Unit) {
    itemsIndexed(list) { index, item ->
        MessagesScreen.MessageItem(item, Modifier, onClick = clickItemListener)
        if (index < list.lastIndex) {
            MessagesScreen.LoadingIndicator()
        }
    }
}
