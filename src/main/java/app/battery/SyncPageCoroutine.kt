/*
 * Jumps the pager to the given page without animation, only when it differs.
 */
package app.battery

import androidx.compose.foundation.pager.PagerState

suspend fun syncPage(controller: PagerState, index: Int) {
    if (controller.currentPage != index) {
        controller.scrollToPage(index)
    }
}
