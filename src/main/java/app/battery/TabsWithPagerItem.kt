/*
 * Describes one tab: its title, a selection flag, a key reported on tab changes and optional
 * composable content.
 */
package app.battery

import androidx.compose.runtime.Composable

data class TabsWithPagerItem(
    val title: String, val isSelected: Boolean,

    val key: Any?, val content: (@Composable () -> Unit)?
)
