package app.rewards.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.components.LoadingIndicator

/** The rewards list's fixed items. */
object RewardsOverviewComposables {
    /** The item that replaces the rewards list while it loads with nothing to show yet. */
    val loadingItem: @Composable LazyItemScope.() -> Unit = { LoadingIndicator() }
}
