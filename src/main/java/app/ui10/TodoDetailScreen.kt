package app.ui10

import app.screens2.StyledText
import app.screens2.AppText
import app.theme2.LocalColors
import app.theme2.body
import app.theme2.textPrimary
import app.theme2.textSecondary
import app.theme2.title
import app.theme2.LocalTypography
import app.theme2.LocalSemanticColors
import app.theme2.LocalDimensions
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import components.SelectableListItem
import app.ui9.loadingPlaceholder
import org.koin.androidx.compose.koinViewModel
import app.ui.session.SessionViewModel as TodoDetailViewModel
import app.ui.session.FilterOption as TodoItem
import app.ui.session.FilterState

@Composable
fun TodoDetailScreen() {
    val viewModel = koinViewModel<TodoDetailViewModel>()
    ActiveLifecycleEffect(viewModel)
    // collectAsState subscribes to the flow and recomposes this function on each emission, and
    // .value reads the snapshot for the current pass.
    val state = viewModel.readState.collectAsState().value
    // Passing method references keeps the scaffold independent of the view model, so any state
    // value and lambdas can drive it.
    TodoDetailScaffold(
        state = state,
        onGoBack = viewModel::onGoBack,
        onTodoSelected = viewModel::onTodoSelected,
        onOpenLink = viewModel::onOpenLink,
        onRefresh = viewModel::onRefresh,
        onCloseError = viewModel::onCloseError
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TodoDetailScaffold(
    state: FilterState,
    onGoBack: () -> Unit,
    onTodoSelected: (TodoItem) -> Unit,
    onOpenLink: (String) -> Unit,
    onRefresh: () -> Unit,
    onCloseError: () -> Unit
) {
    val error = state.error
    // An error takes over the whole screen: the early return skips the top bar, the list and the
    // pull-refresh state, and closing the error is handed to onCloseError.
    if (error != null) {
        ErrorScreen(error, { onCloseError() })
        return
    }
    // The pull state is tied to state.isRefreshing, so the indicator stays visible until the view
    // model clears that flag, and a pull gesture calls onRefresh.
    val pullRefreshState = rememberPullRefreshState(state.isRefreshing, onRefresh)
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onGoBack) {
                        // A null contentDescription leaves the back icon with no spoken label for
                        // accessibility services.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .pullRefresh(pullRefreshState)
            ) {
                // The content and the indicator share the Box that carries the pullRefresh
                // modifier, and the indicator is composed after the content so it draws over it at
                // the top center.
                TodoDetailContent(
                    state = state,
                    onTodoSelected = onTodoSelected,
                    onOpenLink = onOpenLink
                )
                PullRefreshIndicator(
                    refreshing = state.isRefreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        }
    )
}

@Composable
fun TodoDetailContent(
    state: FilterState,
    onTodoSelected: (TodoItem) -> Unit,
    onOpenLink: (String) -> Unit
) {
    // The column scrolls as a whole, so every item is composed at once rather than lazily, and the
    // horizontal padding comes from the theme dimensions.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = LocalDimensions.current.padding,
                end = LocalDimensions.current.padding
            )
            .verticalScroll(rememberScrollState())
    ) {
        Spacer(modifier = Modifier.height(LocalDimensions.current.large))
        AppText(
            text = stringResource(2131890003),
            modifier = Modifier.fillMaxWidth(),
            style = LocalTypography.current.headlineMedium
        )
        Spacer(modifier = Modifier.height(LocalDimensions.current.medium))
        AppText(
            text = stringResource(2131889881),
            modifier = Modifier.fillMaxWidth(),
            style = LocalTypography.current.bodyMedium,
            color = LocalSemanticColors.current.onTertiary
        )
        Spacer(modifier = Modifier.height(LocalDimensions.current.large))

        // The placeholder row sits above the real items while a non-refresh load runs.
        NewTodoSection(state)

        // Each item's checked flag is its membership in openedTodoItems, decided by the item
        // type's equality, and the row's String callback is wired to onOpenLink.
        state.todos.forEach { todoItem ->
            TodoItemRow(
                todoItem = todoItem,
                checked = todoItem in state.openedTodoItems,
                onClick = onTodoSelected,
                onToggle = onOpenLink
            )
            Spacer(modifier = Modifier.height(LocalDimensions.current.small))
        }
    }
}

@Composable
fun NewTodoSection(state: FilterState) {
    // The placeholder is shown only for a load that is not a pull refresh, because during a
    // refresh the PullRefreshIndicator already shows progress and the two would appear together.
    if (state.isLoading && !state.isRefreshing) {
        // A dummy item with empty fields gives the placeholder the shape of a row, and its
        // callbacks do nothing, so taps on it have no effect.
        TodoItemRow(
            modifier = Modifier.loadingPlaceholder(true),
            todoItem = TodoItem("", ""),
            checked = false,
            onClick = {},
            onToggle = {}
        )
    }
}

@Composable
fun TodoItemRow(
    modifier: Modifier = Modifier,
    todoItem: TodoItem,
    checked: Boolean,
    onClick: (TodoItem) -> Unit,
    onToggle: (String) -> Unit
) {
    // A row click reports the whole item, while the details slot gets onToggle and reports a
    // String of its own.
    SelectableListItem(
        modifier,
        todoItem.title,
        checked,
        { onClick(todoItem) },
        { TodoItemDetails(todoItem, onToggle) }
    )
}

@Composable
fun TodoInfoSection() {
    // Centers a title and body text both ways, and the scroll keeps text longer than the screen
    // reachable.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = LocalDimensions.current.padding)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        StyledText(
            text = stringResource(2131886416),
            style = LocalTypography.current.title,
            color = LocalColors.current.textPrimary,
            textAlign = TextAlign.Center
        )

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(LocalDimensions.current.small)
        )

        StyledText(
            text = stringResource(2131886418),
            style = LocalTypography.current.body,
            color = LocalColors.current.textSecondary,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * A plain Int equality helper used by each branch of enumToText.
 */
fun equals(value: Int, other: Int): Boolean = value == other

/**
 * Maps 0, 1 and 2 to fixed labels and any other value to a readable fallback, so 1 gives
 * "Optional" and 7 gives "Invalid(value=7)"; branches are checked in order and the first match
 * wins.
 */
fun enumToText(value: Int): String = when {
    equals(value, 0) -> "Blocking"
    equals(value, 1) -> "Optional"
    equals(value, 2) -> "Async"
    else -> "Invalid(value=$value)"
}
