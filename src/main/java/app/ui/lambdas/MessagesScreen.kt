/*
 * Renders a messages list screen driven by a view model that Koin provides. MessagesRoute gets the
 * view model, binds it, collects its state and passes that state, together with the view model's
 * callbacks, into MessagesContent. MessagesContent holds no state of its own. It shows an error
 * screen when state.error is set, placeholder rows while loading, and the real item list
 * otherwise. A click on an item sends that item's id back through onMessageSelected.
 */
package app.ui.lambdas

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel
import app.history.MessageItemState
import app.history.MessagesScreenState
import app.history.MessagesViewModel
import app.ui.content.LazyListBuilder
import app.ui10.ErrorScreens
import app.ui10.showError
import app.ui10.ViewModelBinder
import app.ui9.clipWithDefaultShape
import app.screens2.ThemeUtils
import app.screens2.StyledText
import app.theme2.SurfaceStyle
import androidx.compose.material3.HorizontalDivider
import app.theme2.textPrimary
import app.theme2.textSecondary

/**
 * Экран сообщений: маршрут с ViewModel, содержимое экрана, список сообщений и элемент списка.
 */
object MessagesScreen {

    // Заглушки для отображения списка во время загрузки
    val placeholderItems: List<MessageItemState> = listOf(
        MessageItemState("", -1, "", "", null),
        MessageItemState("", -1, "", "", null),
        MessageItemState("", -1, "", "", null)
    )

    @Composable
    fun MessagesRoute() {
        // Resolved through Koin, so this composable gets the registered MessagesViewModel instead
        // of building one itself.
        val viewModel = koinViewModel<MessagesViewModel>()
        app.ui10.ViewModelBinder(viewModel)
        // collectAsState subscribes to readState, and each new emission recomposes this route with
        // the latest value, which is then handed down as plain data.
        val viewState = viewModel.readState.collectAsState().value
        // Passing method references means MessagesContent depends only on state and plain lambdas,
        // not on the view model type.
        MessagesContent(
            state = viewState,
            onMessageSelected = viewModel::onMessageSelected,
            onGoBack = viewModel::onGoBack,
            onErrorConsumed = viewModel::onErrorConsumed
        )
    }

    @Composable
    @JvmStatic
    fun MessagesContent(
        state: MessagesScreenState,
        onMessageSelected: (Int) -> Unit,
        onGoBack: () -> Unit,
        onErrorConsumed: () -> Unit
    ) {
        // An error takes precedence over loading and items. When error is non-null, the function
        // returns after showing it, so neither the top bar nor any list is composed. Dismissing
        // calls onErrorConsumed, and the error screen stays until the state's error becomes null
        // again.
        val errorState = state.error
        if (errorState != null) {
            ErrorScreens.showError(errorState, onDismiss = { onErrorConsumed() })
            return
        }

        Scaffold(
            topBar = { PaddingInfo(1, onGoBack) }
        ) { padding ->
            Box(modifier = Modifier.padding(padding)) {
                // While isLoading is true, state.items is not read and the placeholder rows are
                // shown instead.
                if (state.isLoading) {
                    EmptyState()
                } else {
                    MessageList(
                        list = state.items,
                        onMessageSelected = onMessageSelected
                    )
                }
            }
        }
    }

    @Composable
    fun MessageList(
        list: List<MessageItemState>,
        onMessageSelected: (Int) -> Unit
    ) {
        // Uses the same vertical content padding as EmptyState, so placeholder rows and real rows
        // start at the same offset.
        LazyColumn(
            contentPadding = PaddingValues(vertical = SurfaceStyle.style.current.medium)
        ) {
            // Row rendering and click wiring are delegated to LazyListBuilder, and
            // onMessageSelected is passed through unchanged.
            LazyListBuilder(
                list = list,
                clickItemListener = onMessageSelected
            )
        }
    }

    @Composable
    fun LoadingIndicator() {
        // Draws a single horizontal divider, inset on both sides by the current SurfaceStyle
        // margin.
        HorizontalDivider(Modifier.padding(horizontal = SurfaceStyle.style.current.margin))
    }

    @Composable
    fun MessageItem(
        item: MessageItemState,
        modifier: Modifier,
        onClick: (Int) -> Unit = {},
        withLoading: Boolean = false
    ) {
        val spacing = ThemeUtils.getSpacing()
        // With withLoading true the row gets no clickable, so placeholder rows (id -1) cannot emit
        // clicks. Otherwise a tap on an item with id 7 calls onClick(7).
        val clickModifier = if (withLoading) modifier else modifier.clickable { onClick(item.id) }
        Row(
            modifier = clickModifier.padding(
                horizontal = spacing.horizontal,
                vertical = spacing.vertical
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 56 dp square with 4 percent rounded corners and no content, filled with the
            // theme's surface color.
            Surface(
                modifier = (Modifier.size(56.dp)).clipWithDefaultShape(withLoading),
                shape = RoundedCornerShape(4),
                color = ThemeUtils.getTheme().surface
            ) {}
            // The gap between the square and the text uses the vertical spacing value rather than
            // the horizontal one.
            val directionCenter = Modifier.padding(start = spacing.vertical)
            Column(
                modifier = directionCenter,
                horizontalAlignment = Alignment.Start
            ) {
                StyledText(
                    modifier = Modifier.fillMaxWidth().clipWithDefaultShape(withLoading),
                    text = item.title,
                    style = ThemeUtils.getTheme().titleStyle,
                    color = ThemeUtils.getTheme().textPrimary,
                    textAlign = TextAlign.Start
                )
                // The body is capped at two lines and ends with an ellipsis, which keeps row
                // height bounded for long messages.
                StyledText(
                    modifier = Modifier.fillMaxWidth().clipWithDefaultShape(withLoading),
                    text = item.body,
                    style = ThemeUtils.getTheme().bodyStyle,
                    color = ThemeUtils.getTheme().textPrimary,
                    textAlign = TextAlign.Start,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                // Adds a small gap so the date sits apart from the body text.
                Spacer(modifier = Modifier.height(spacing.small))
                StyledText(
                    modifier = Modifier.fillMaxWidth().clipWithDefaultShape(withLoading),
                    text = item.sendDateText,
                    style = ThemeUtils.getTheme().dateStyle,
                    color = ThemeUtils.getTheme().textSecondary,
                    textAlign = TextAlign.Start
                )
            }
        }
    }

    /**
     * Lists the three placeholderItems, whose text fields are empty and id is -1, through
     * MessageItem with withLoading true, giving rows that cannot be clicked.
     */
    @Composable
    fun EmptyState() {
        LazyColumn(
            contentPadding = PaddingValues(vertical = SurfaceStyle.style.current.medium)
        ) {
            items(placeholderItems) { item ->
                MessageItem(item, Modifier, withLoading = true)
            }
        }
    }
}
