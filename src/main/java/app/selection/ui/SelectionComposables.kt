package app.selection.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.components.LoadingIndicator

/** The feed list's fixed items. */
object SelectionComposables {
    /** The item that replaces the news items while the feed loads. */
    val loadingItem: @Composable LazyItemScope.() -> Unit = { LoadingIndicator() }
}
