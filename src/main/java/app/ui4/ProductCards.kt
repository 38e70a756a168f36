/*
 * Holds fixed card dimensions and renders an ActiveRewardState as a list-item surface, whose
 * content is a remembered composable lambda built by PageContentLambda from the state and the
 * click handler.
 */
package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import app.account.ActiveRewardState
import app.compose2.PageContentLambda
import app.textfield.ListItemComponents

object ProductCards {
    val cardWidth = 114f
    val cardHeight = 76f

    @Composable
    fun RequestedProductRow(
        requestedProduct: ActiveRewardState,
        modifier: Modifier,
        onClick: () -> Unit,
    ) {
        ListItemComponents.ListItemSurface(
            modifier = modifier,
            content = rememberComposableLambda(120902843, true, PageContentLambda(24, requestedProduct, onClick))
        )
    }
}
