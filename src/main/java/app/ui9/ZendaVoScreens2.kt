/*
 * Chooses what the ZendaVo screen shows from its UI state: a spinner while loading, an error
 * screen with retry, or content for the Connected and ZendaVoAlreadyConnected states, while any
 * other state draws nothing. Header visibility is written to shared composition-local state before
 * the branch is chosen. ActionScaffold places renderLazyItem inside a bottom sheet and gives it a
 * remembered coroutine scope. findIntervalIndex locates an item's interval by binary search.
 */
@file:JvmName("ZendaVoScreens2")
package app.ui9

import addchargingcard.ZendaVoState
import addchargingcard.ZendaVoUiState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.rememberCoroutineScope
import app.screens2.showSpinnerBranch
import errorscreen.showErrorScreen
import onboarding.OnboardingEvent
import app.compose3.ComposableSwitcher
import app.compose3.currentLocalState
import app.ui.content.LocalUiState as LocalPrivorioOnboardingHeader
import app.ui.content.PrivorioOnboardingHeaderState
import app.screens2.BottomSheet as use
import onboarding.errorState

@Composable
fun ActionScaffold(
    navigate: () -> Unit,
    events: () -> Unit,
    update: () -> Unit
) {
    val scope = rememberCoroutineScope()
    use(update, false, false) {
        renderLazyItem(
            scope,
            navigate,
            events
        )
    }
}

@Composable
fun ZendaVoScreen(
    uiState: ZendaVoUiState,
    event: (OnboardingEvent) -> Unit
) {
    val errorState = uiState.errorState
    // The header here is hidden whenever errorState is set, even while loading.
    LocalPrivorioOnboardingHeader.current.value = PrivorioOnboardingHeaderState(errorState == null)

    when {
        // Loading takes priority over errorState.
        uiState.isLoading ->
            showSpinnerBranch()

        errorState != null ->
            showErrorScreen(
                "privorio_onboarding",
                errorState,
                onRetry = { event(OnboardingEvent.Retry) }
            )

        else -> when (val state = uiState.state) {
            is ZendaVoState.Connected -> {
                PrivorioOnboardingCodeText(uiState, event)

                if (uiState.showHeader) ComposableSwitcher(currentLocalState()) {
                    showSpinnerBranch()
                }
            }

            is ZendaVoState.ZendaVoAlreadyConnected ->
                TripStatisticsContent(state.card, event)

            else -> {}
        }
    }
}

/**
 * Binary search for the interval that contains the given item index.
 */
@OptIn(ExperimentalFoundationApi::class)
fun findIntervalIndex(itemIndex: Int, intervals: MutableVector<IntervalList.Interval<*>>): Int {
    // The intervals must be sorted by ascending startIndex; an empty vector skips the loop and
    // returns 0.
    var right = intervals.size - 1
    var left = 0
    while (left < right) {
        // The midpoint is taken as an offset from left, so left + right is never summed and cannot
        // overflow.
        val middle = (right - left) / 2 + left
        val content = intervals
        val middleStart = (content[middle] as IntervalList.Interval<*>).startIndex
        if (middleStart == itemIndex) {
            return middle
        }
        if (middleStart < itemIndex) {
            left = middle + 1
            // Once middle's start is below the index, middle is the answer if the next interval
            // starts after the index; with starts [0, 5, 10] and index 7, middle 1 starts at 5 and
            // the next starts at 10, so 1 is returned.
            if (itemIndex < (content[left] as IntervalList.Interval<*>).startIndex) {
                return middle
            }
        } else {
            // With starts [0, 5, 10] and index 3, middle 1 starts too late, right becomes 0, the
            // loop ends and 0 is returned.
            right = middle - 1
        }
    }
    return left
}
