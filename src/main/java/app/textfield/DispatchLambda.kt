package app.textfield

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.screens2.TabAt
import app.screens2.VerticalSpacer
import app.screens2.LargeProgress
import app.screens2.SmallProgress

/**
 * One class serves several restartable composables, switched by kind.
 */
class DispatchLambda(
    val content: Any?,
    val arg0: Int,
    val arg1: Int,
    val kind: Int
) : Function2<Composer?, Int, Unit> {
    // kind selects which composable is restarted with the stored content
    override fun invoke(p1: Composer?, p2: Int) {
        // Any kind other than 0, 1 or 2 treats content as a list and arg0 as the tab index; a
        // wrong type throws a ClassCastException.
        when (kind) {
            0 -> { VerticalSpacer(content as Modifier); return }
            1 -> { LargeProgress(content as Modifier); return }
            2 -> { SmallProgress(content as Modifier); return }
            else -> { TabAt(content as List<*>, arg0); return }
        }
    }
}
