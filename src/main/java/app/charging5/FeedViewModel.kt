/*
 * Holds the feed screen's state and rebuilds it from each result the feed flow emits, turning item
 * dates into display text. Construction starts three collectors: the home tab flow, which asks the
 * list to scroll up when Discover is chosen; the feed flow through observeFeed; and the subsection
 * flow. The job that runs observeFeed is kept in feedJob, so initialize can cancel it before
 * running settingsRepository and collecting the feed again. UI callbacks copy single fields into
 * the state or pass the current share link to the two handlers.
 */
package app.charging5

import androidx.lifecycle.viewModelScope
import app.action3.ListenerInvoker
import app.action3.invoke
import app.auth.AuthHolder
import app.compose3.StaticValueFactory
import app.features.FeatureFlagProvider
import app.feed.FeedItemDaysAgo
import app.feed.FeedItemRecent
import app.feed.FeedItemSimpleDate
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow5.ExperimentFlags
import app.flow5.RemoteConfig
import app.velmetro.flow.ElapsedDaysMapper
import app.velmetro.flow.SessionCleanupLoader
import app.velmetro.flow.ValidationFlow
import app.navigation.NavigationState
import app.navigation.UiStateStore
import app.polling.AndroidResources
import app.state5.BaseViewModel
import app.tabs.HomeTab
import app.resources.StringResource
import app.ui10.formatMediumDate
import app.ui10.toErrorState
import app.ui9.StateUpdater
import app.userprofile.ObserveValidityAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch

class FeedViewModel(
    private val feedRepository: ValidationFlow,
    private val settingsRepository: SessionCleanupLoader,
    private val dateFormatter: ElapsedDaysMapper,
    private val feedSync: ExperimentFlags,
    private val itemReadStore: RemoteConfig,
    private val refreshTrigger: ListenerInvoker,
    private val resources: StringResource,
    private val subscriptionState: NavigationState,
    private val viewedTracker: UiStateStore,
    private val effects: AuthHolder,
    private val subsectionFlow: ObserveValidityAction,
    errorReporter: FeatureFlagProvider
) : BaseViewModel<FeedState>(FeedState()) {

    /**
     * The job that collects the feed, null until the first action stores its own job; initialize
     * cancels it so an earlier collector stops writing to the state.
     */
    private var feedJob: Job? = null

    init {
        viewModelScope.launch {
            // Only a switch to HomeTab.Discover raises shouldScrollUp; other tabs leave the state
            // as it is, and onScrolledUp lowers the flag again.
            subscriptionState().collect { tab ->
                if (tab == HomeTab.Discover) {
                    val newFeedState = getState().copy(
                        shouldScrollUp = true
                    )
                    setState(newFeedState)
                }
            }
        }
        runAction {
            // The action stores its own job before collecting, because observeFeed suspends for as
            // long as the feed flow runs.
            feedJob = currentCoroutineContext()[Job]
            observeFeed()
        }
        runAction {
            subsectionFlow().collect(FlowDispatcher(0, errorReporter, this@FeedViewModel))
        }
    }

    // Maps the feed loading results into the screen state, formatting each item's date.
    private suspend fun observeFeed() {
        feedRepository.feed().collect { value ->
            val currentState = getState()
            // Loading keeps the current items and error, so the old list stays in the state while
            // the loading flag is set.
            val newState = when (value) {
                Loading -> {
                    currentState.copy(isLoading = true)
                }

                is ErrorResult -> {
                    // An error keeps the last items and turns off both loading and refreshing.
                    currentState.copy(
                        isLoading = false,
                        isRefreshing = false,
                        error = value.toErrorState(resources)
                    )
                }

                is SuccessResult -> {
                    // A success replaces the whole item list with the new result, and the previous
                    // error is cleared.
                    currentState.copy(
                        isLoading = false,
                        isRefreshing = false,
                        error = null,
                        items = value.value.map {
                            ExtendedFeedItem(
                                feedItem = it,
                                formattedDate = when (val delta = dateFormatter.daysSince(it.date)) {
                                    is FeedItemDaysAgo -> (resources as AndroidResources).getQuantityString2(
                                        2131755010,
                                        delta.days
                                    )
                                    is FeedItemSimpleDate -> delta.date.formatMediumDate()
                                    is FeedItemRecent -> (resources as AndroidResources).getString(2131886520)
                                    else -> ""
                                }
                            )
                        }
                    )
                }
            }
            // Each emission makes one state update, built from the state read at that moment.
            setState(newState)
        }
    }

    fun clearUrlToShare() {
        val currentState = getState()
        // The empty string clears the link that onShareDialogOpen stored.
        val newState = currentState.copy(urlToShare = "")
        setState(newState)
    }

    fun loadData() {
        runAction {
            // The share link is read when the action runs, not when loadData is called.
            itemReadStore.handle(getState().urlToShare)
        }
    }

    fun reload() {
        runAction {
            feedSync.handle(getState().urlToShare)
        }
    }

    fun trackView() {
        runAction {
            viewedTracker.update(null)
        }
    }

    fun initialize() {
        runAction {
            // Cancelling first stops the earlier feed collector before settingsRepository runs and
            // a new collector starts.
            feedJob?.cancel()
            feedJob = currentCoroutineContext()[Job]
            settingsRepository.execute(Unit)
            observeFeed()
        }
    }

    fun showEffect() {
        runAction {
            effects.execute(Unit)
            StateUpdater.post(this, StaticValueFactory(26))
        }
    }

    /** A news item's share icon: its link goes to the state, which shows the share dialog while it is set. */
    fun onShareDialogOpen(url: String) {
        setState(getState().copy(urlToShare = url))
    }

    /** A tab of the discover screen (news or cars) chosen. */
    fun onSubsectionChanged(subsection: ChargingCategory) {
        setState(getState().copy(selectedSubsection = subsection))
    }

    /** The list has scrolled back to its top after [FeedState.shouldScrollUp] asked for it. */
    fun onScrolledUp() {
        setState(getState().copy(shouldScrollUp = false))
    }

    /** The back action (the error screen's button): [refreshTrigger] navigates up. */
    fun onGoBack() {
        refreshTrigger.invoke()
    }

    /** Pull to refresh: the refresh indicator shows until [observeFeed] gets the next result. */
    fun onRefresh() {
        setState(getState().copy(isRefreshing = true))
        // Loading results leave isRefreshing set; only a success or an error from the restarted
        // collection clears it.
        initialize()
    }
}
