package app.ui.error

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Lazy list item contents that each render a fixed-height spacer.
 */
object SpacerItem {
    /**
     * Large spacer (64dp).
     */
    val LARGE_SPACER: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(64.dp))
    }

    /**
     * Small spacer (4dp).
     */
    val SMALL_SPACER: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(4.dp))
    }

    /**
     * Medium spacer (32dp).
     */
    val MEDIUM_SPACER: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(32.dp))
    }

    /**
     * Default spacer (32dp).
     */
    val DEFAULT_SPACER: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(32.dp))
    }
}
