/*
 * Per-row composable for lazy lists that, by kind, draws a box row, a message row or a history
 * entry at the given index. The entry comes from items, and allItems serves position checks such
 * as the last index or the next entry. LazyListBuilder passes the same list for both.
 */
package app.ui.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.events2.ItemDisplayedEvent
import app.events2.LoadingEvent
import app.events2.Month2
import app.events2.Session
import app.events2.UiEvent
import app.history.MessageItemState
import app.quavomex.MonthItem
import app.quavomex.RecordItem
import app.textfield.DelayedSpinner
import app.ui.lambdas.MessageDivider
import app.ui.lambdas.MessageItem
import app.ui9.Item
import app.ui9.LoadingIndicator

class ListItemContent(
    private val items: List<Any?>,
    private val onEvent: (UiEvent) -> Unit,
    private val allItems: List<Any?>,
    private val kind: Int,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                val boxItem = items[index]
                val boxContent = allItems

                Item(
                    modifier = debouncedClick {
                        onEvent(MyWallboxesBoxItemClick(index = index))
                    },
                    content = {
                        PrivorioComposer(
                            box = boxItem,
                        )
                    },
                )

                // Shown under every row but the last, so with 3 boxes rows 0 and 1 get it and row
                // 2 does not.
                LoadingIndicator(visible = index != boxContent.lastIndex)
            }
            1 -> {
                val messageItem = items[index] as MessageItemState

                MessageItem(
                    messageItem = messageItem,
                    modifier = scope.run { Modifier.animateItem() },
                    onEvent = onEvent,
                    loadMoreRequested = false,
                )

                // Dividers go only between messages, so n messages get n - 1 dividers.
                if (index < allItems.lastIndex) {
                    MessageDivider()
                }
            }
            else -> {
                val requestIndex = index
                val item = items[requestIndex]
                // getOrNull returns null past the end, so the final entry never counts as closing
                // a month and keeps its divider.
                val nextItem = allItems.getOrNull(requestIndex + 1)
                // A record closes its month when the following entry starts a new month.
                val isLastItemInMonth = nextItem is Month2

                // Sent during composition, so the event fires again each time the row recomposes,
                // not once per item.
                onEvent(ItemDisplayedEvent(index = requestIndex))

                when (item) {
                    is Month2 -> {
                        // isFirst is true only for a month at row 0.
                        MonthItem(
                            isFirst = requestIndex == 0,
                            month = item,
                        )
                    }
                    is Session -> {
                        RecordItem(
                            record = item,
                            onDetailsRequested = onEvent,
                            showDivider = !isLastItemInMonth,
                        )
                    }
                    LoadingEvent -> {
                        DelayedSpinner()
                    }
                    else -> {
                        // Any entry that is not a Month2, a Session or LoadingEvent stops
                        // composition with this exception.
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }
}
