/*
 * Immutable screen state that starts out loading, with no items, no error and the News subsection;
 * every change replaces it with a copy.
 */
package app.charging5

import app.state5.ErrorInfo
import app.state5.Listener

data class FeedState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val items: List<ExtendedFeedItem> = emptyList(),
    val urlToShare: String = "",
    val error: ErrorInfo? = null,
    val shouldScrollUp: Boolean = false,
    val selectedSubsection: ChargingCategory = ChargingCategory.News,
    val shouldShowTestDriveCard: Boolean = false
) : Listener
