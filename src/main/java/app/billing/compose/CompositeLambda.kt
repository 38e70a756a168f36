/*
 * A single function object whose behaviour depends on orderIndex: each branch casts the four
 * captured values, and the call argument p1, to the types it needs and runs one of several screen
 * callbacks. Branches 0 and 4 react to a user choice (a detail action or a picked currency),
 * branch 1 builds a TariffDetailsViewModel, branch 2 maps an input event to a next state or null,
 * and the rest fill a LazyListScope with items. The captured values must match the types the
 * chosen index expects, or the casts throw ClassCastException.
 */
package app.billing.compose

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.common.TextItemContent
import app.common.ToggleItemContent
import app.currency.Currency
import app.currency.picker.CurrencyPickerSource
import app.drive.DriveState
import app.error.ChargeHistoryCache
import app.error.ChargingStateHolder
import app.error.InputTracker
import app.error.SyncingState
import app.error.handledKeys
import app.items.ListItemContent
import app.lists.ListContentType
import app.screen.ScreenUiState
import app.screen.content.ScreenComposables
import app.screen.content.ScreenItemContent
import app.tariff.Tariff
import app.tariff.detail.TariffDetailsViewModel
import app.timing.TimingConfig
import app.timing.holdTimeout
import app.util.driveStateOf
import app.util.keyDriveStateOf
import app.util.keyOf
import statemachine2.DataEventThree
import statemachine2.DataEventTwo
import statemachine2.Event
import statemachine2.KeyStatus

/**
 * Lambdas of several screens sharing one class; [orderIndex] selects the body.
 */
internal class CompositeLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val orderIndex: Int,
) : (Any?) -> Any? {

    /**
     * The casts to function types and MutableState cannot be checked at runtime, so they are
     * suppressed here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Indices 0 to 4 are matched explicitly; every other value falls through to the final
        // screen-list branch.
        when (orderIndex) {
            0 -> {
                // Both casts run before the action is inspected, so wrong captured types fail even
                // for the clipboard action.
                val context = third as Context
                val intent = fourth as Intent
                val event = p1 as DetailAction
                // 0 copies the id to the clipboard, 1 opens the intent
                when (event.ordinal) {
                    // second is the text placed on the clipboard.
                    0 -> (first as ClipboardManager).setText(AnnotatedString(second as String))
                    // runCatching discards any failure to start the activity, such as no matching
                    // handler, so the tap does nothing instead of crashing.
                    1 -> runCatching { context.startActivity(intent) }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            1 -> {
                val tariff = first as Tariff
                val goToBillingAddress = second as () -> Unit
                val goToDownloadPdf = third as (String) -> Unit
                val goToInAppWebsite = fourth as (String) -> Unit
                // p1 is ignored here; each call returns a new view model built from the captured
                // values.
                return TariffDetailsViewModel(tariff, goToBillingAddress, goToDownloadPdf, goToInAppWebsite)
            }
            2 -> {
                // from and to are two reference states, and config is passed into every state this
                // branch creates.
                val input = p1 as Event
                val from = second as DriveState
                val config = third as TimingConfig
                val to = fourth as DriveState
                when (input) {
                    is DataEventTwo -> {
                        val tracker = first as InputTracker
                        // The input is recorded together with the tracker's last state before any
                        // transition is chosen.
                        tracker.record(input, tracker.lastState)
                        val target = driveStateOf(input)
                        // If target equals from the result is SyncingState; if it differs from
                        // both the result is ChargeHistoryCache. Example: from A, to B, target B
                        // gives neither and the branch returns null.
                        if (target == from) return SyncingState(target, config)
                        if (target != to) return ChargeHistoryCache(from, target, config)
                    }
                    is DataEventThree -> {
                        // Keys outside handledKeys are ignored and lead to null.
                        if (handledKeys.contains(keyOf(input))) {
                            val target = keyDriveStateOf(input)
                            if (to == target) return SyncingState(to, config)
                            // Mirror of the branch above: a target equal to to gives
                            // SyncingState(to), one equal to from gives null.
                            if (from != target) return ChargeHistoryCache(target, to, config)
                        }
                    }
                    is KeyStatus -> {
                        // Only holds at or above holdTimeout produce a state; shorter holds return
                        // null.
                        if (input.elapsed >= holdTimeout) return ChargingStateHolder(to, config)
                    }
                }
                // null signals that the input causes no transition.
                return null
            }
            3 -> {
                val scope = p1 as LazyListScope
                // The header item comes before the list items, with its text taken from second.
                val header = TextItemContent(second as String, 2)
                scope.item(content = composableLambdaInstance(-1089066458, true, header) as @Composable LazyItemScope.() -> Unit)
                val list = first as List<Any?>
                val contentType = ListContentType(4, list)
                val itemContent = ListItemContent(list, third as String, fourth as (String) -> Unit, 3)
                // The item count is the list size and the key is null, so items are keyed by
                // position.
                scope.items(
                    list.size,
                    null,
                    contentType,
                    composableLambdaInstance(-1091073711, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit,
                )
                return Unit
            }
            4 -> {
                val selectedCurrency = p1 as Currency
                (third as MutableState<Currency>).value = selectedCurrency
                // Source ordinal 0 runs first, 1 runs second, and 2 runs nothing.
                when ((fourth as MutableState<CurrencyPickerSource>).value.ordinal) {
                    0 -> (first as () -> Unit).invoke()
                    1 -> (second as () -> Unit).invoke()
                    2 -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            else -> {
                val scope = p1 as LazyListScope
                // Items are added in a fixed order: leading, optional details, separator, optional
                // toggle, optional action.
                scope.item(content = ScreenComposables.leadingItem)
                val state = first as ScreenUiState
                // The details item is added only when state.details is non-null.
                if (state.details != null) {
                    val detailsItem = ScreenItemContent(state, second as () -> Unit, 0)
                    scope.item(content = composableLambdaInstance(-1730833992, true, detailsItem) as @Composable LazyItemScope.() -> Unit)
                }
                scope.item(content = ScreenComposables.separatorItem)
                val checked = state.toggleChecked
                // The toggle item appears only when toggleChecked is non-null, and that value
                // becomes its checked state.
                if (checked != null) {
                    val toggleItem = ToggleItemContent(checked, third as () -> Unit, state, 6)
                    scope.item(content = composableLambdaInstance(1678559137, true, toggleItem) as @Composable LazyItemScope.() -> Unit)
                }
                // The action item uses fourth as its click callback.
                if (state.showAction) {
                    val actionItem = ScreenItemContent(state, fourth as () -> Unit, 1)
                    scope.item(content = composableLambdaInstance(-1399990048, true, actionItem) as @Composable LazyItemScope.() -> Unit)
                }
                return Unit
            }
        }
    }
}
