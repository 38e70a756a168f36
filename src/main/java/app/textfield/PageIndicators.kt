package app.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The pager's dot indicator ([drawPageDots]) under the names that the screens call it by. */
object PageIndicator {
    @Composable
    operator fun invoke(pageCount: Int, currentPage: Int, modifier: Modifier = Modifier) =
        app.textfield.drawPageDots(pageCount, currentPage, modifier)

    @Composable
    fun drawPageDots(pageCount: Int, currentPage: Int, modifier: Modifier = Modifier) =
        app.textfield.drawPageDots(pageCount, currentPage, modifier)
}
