/*
 * Builds small Compose pieces for screens in this package, two list-index guards, and a
 * pre-enqueue check that counts work with content URI triggers. The enqueue check walks a work
 * chain and its ancestors, asks the database how many stored items with triggers are outside
 * states 2, 3 and 5, and compares the sum against the configured limit. BackNavigationScreen gets
 * PaymentViewModel2 through Koin by way of resolveViewModel and ties it to the lifecycle. It then
 * collects the view model's state and passes it, with the back callback, to ScreenScaffold for
 * drawing.
 */
package app.ui9

import androidx.room.util.query
import app.theme2.LocalColors
import app.theme2.LocalTypography
import app.theme2.LocalSemanticColors
import app.theme2.LocalDimensions
import app.ui10.ActiveLifecycleEffect
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.work.impl.WorkDatabase
import app.state5.BaseViewModel
import org.koin.compose.currentKoinScope
import enqueue.WorkChain
import app.fuelstation.PaymentViewModel2
import app.fuelstation.TimerState
import shared.StatementPool
import storage.LocalDatabase
import work.WorkConfiguration

/**
 * Centres an image above a text inside the caller's Column. hasError picks one of two drawables
 * and sets both the image and the text to 30% opacity, so the error state looks faded rather than
 * hidden.
 */
@Composable
fun ColumnScope.IconTextRow(
    text: String,
    hasError: Boolean
) {
    // Icon
    Spacer(Modifier.height(LocalDimensions.current.large))
    Image(
        painter = if (hasError)
            painterResource(2131232073)
        else
            painterResource(2131232072),
        contentDescription = null,
        modifier = Modifier.align(Alignment.CenterHorizontally).alpha(if (hasError) 0.3f else 1f)
    )

    // Spacing below icon
    Spacer(Modifier.height(LocalDimensions.current.medium))

    // Text
    Text(
        text = text,
        modifier = Modifier.align(Alignment.CenterHorizontally).alpha(if (hasError) 0.3f else 1f),
        style = LocalTypography.current.bodyLarge
    )
}

/**
 * Lays out a tinted icon and the title in a vertically centred row. A "|" divider, a second tinted
 * icon and the subtitle follow only when subtitle is non-null and not blank. A null, empty or
 * whitespace-only subtitle leaves just the icon and the title.
 */
@Composable
fun TitleSubtitleRow(title: String, subtitle: String?) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(2131231772),
            contentDescription = null,
            colorFilter = ColorFilter.tint(LocalColors.current.primary)
        )

        Spacer(Modifier.width(LocalDimensions.current.small))
        Text(
            text = title,
            style = LocalTypography.current.bodyMedium
        )

        // This space is added even when no subtitle follows, so the row always ends with a medium
        // gap after the title.
        Spacer(Modifier.width(LocalDimensions.current.medium))
        if (subtitle != null && !subtitle.isBlank()) {
            Text(text = "|", style = LocalTypography.current.bodyMedium)
            Image(
                painter = painterResource(2131231814),
                contentDescription = null,
                colorFilter = ColorFilter.tint(LocalColors.current.primary)
            )
            Text(
                text = subtitle,
                style = LocalTypography.current.bodyMedium
            )
        }
    }
}

/**
 * Passes only for 0 <= index < list.size. With 3 elements, index 3 or -1 throws
 * IndexOutOfBoundsException, and an empty list rejects every index.
 */
fun checkElementIndex(index: Int, list: List<*>) {
    val size = list.size
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
    }
}

/**
 * Checks a half-open range: order is checked first and fails with IllegalArgumentException, then
 * the bounds fail with IndexOutOfBoundsException. toIndex may equal the size, so for 3 elements
 * (0, 3) and the empty range (3, 3) pass, (2, 1) fails on order and (0, 4) fails on size.
 */
fun checkRangeIndexes(fromIndex: Int, toIndex: Int, list: List<*>) {
    val size = list.size
    if (fromIndex > toIndex) {
        throw IllegalArgumentException(
            "Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex)."
        )
    }
    if (fromIndex < 0) {
        throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
    }
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
    }
}

/**
 * Throws IllegalArgumentException through require when the work being enqueued and the matching
 * stored work together exceed configuration.contentUriTriggerWorkersLimit. When the chain holds no
 * such work it returns before touching the database.
 */
fun checkContentUriTriggerLimit(
    workDatabase: WorkDatabase,
    configuration: WorkConfiguration,
    continuation: WorkChain
) {
    var workerCountWithContentUris = 0
    // Used as a stack: each popped continuation pushes its parents, so every ancestor reachable
    // through parents is visited, and a null parents list ends that branch.
    val queue = mutableListOf(continuation)

    while (queue.isNotEmpty()) {
        val current = queue.removeLast()
        current.parents?.let { queue.addAll(it) }
        // Counts single work items, not chains. For example, a chain with one triggered item whose
        // parent has another gives 2.
        workerCountWithContentUris += current.work.count { it.spec.constraints.contentUriTriggers.isNotEmpty() }
    }

    if (workerCountWithContentUris == 0) {
        return
    }

    // Counts already enqueued, unfinished workers that have content uri triggers
    val database = workDatabase.w().database as LocalDatabase
    val query = StatementPool.acquire(
        0,
        "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)"
    )
    database.assertQueryAllowed()
    var enqueuedOrRunningWithContentUris = 0
    val cursor = query(database, query, false)
    // moveToFirst is false only when no row comes back, which leaves the stored count at 0. The
    // finally block closes the cursor and releases the pooled statement even if reading throws.
    try {
        if (cursor.moveToFirst()) {
            enqueuedOrRunningWithContentUris = cursor.getInt(0)
        }
    } finally {
        cursor.close()
        query.release()
    }

    val limit = configuration.contentUriTriggerWorkersLimit
    // For example, with a limit of 8, 6 stored and 3 in this call, the sum is 9 > 8 and require
    // throws a message naming all three numbers; a sum of exactly 8 passes.
    require(enqueuedOrRunningWithContentUris + workerCountWithContentUris <= limit) {
        "Too many workers with contentUriTriggers are enqueued:\n" +
                "contentUriTrigger workers limit: $limit;\n" +
                "already enqueued count: $enqueuedOrRunningWithContentUris;\n" +
                "current enqueue operation count: $workerCountWithContentUris.\n" +
                "To address this issue you can: \n" +
                "1. enqueue less workers or batch some of workers with content uri" +
                " triggers together;\n" +
                "2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\n" +
                "Please beware that workers with content uri triggers immediately occupy slots in" +
                " JobScheduler so no updates to content uris are missed."
    }
}

/**
 * Throws IllegalStateException if the composition provides no ViewModelStoreOwner. With no key and
 * no qualifier, resolveViewModel stores the view model under the class's default key, so later
 * lookups on the same owner get the same instance.
 */
@Composable
fun BackNavigationScreen() {
    val owner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val extras = viewModelCreationExtras(owner)
    val scope = currentKoinScope()
    val viewModel = resolveViewModel(
        vmClass = PaymentViewModel2::class,
        viewModelStore = owner.viewModelStore,
        key = null,
        extras = extras,
        qualifier = null,
        scope = scope,
        parameters = null
    ) as BaseViewModel

    ActiveLifecycleEffect(viewModel = viewModel, isAnyEffect = false)

    // Observe states
    val paymentViewModel = viewModel as PaymentViewModel2
    // collectAsState recomposes this function on each emission of readState. The cast below lets
    // null through, but any non-null value that is not a TimerState throws ClassCastException.
    val state = paymentViewModel.readState.collectAsState()
    ScreenScaffold(
        value = state.value as TimerState?,
        onBack = paymentViewModel::onGoBack
    )
}

@Composable
fun ScreenScaffold(
    value: TimerState?,
    onBack: () -> Unit
) {
    // Puts the back bar in the bottom slot and passes the scaffold's inner padding to the content,
    // which keeps the content clear of the bar. The state handed on may be null.
    Scaffold(
        bottomBar = { BackNavigationBar(onBack = onBack) },
        content = { padding -> BackNavigationContent(state = value, padding = padding) }
    )
}
