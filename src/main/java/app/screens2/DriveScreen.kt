package app.screens2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.tabs.TabRole

/**
 * [DriveScreen] in the form that hand-written composer code calls it: the composer and change flags passed by hand,
 * the content and navigation slots as composable lambdas ([ComposableLambda]); Composer.Empty in the content slot
 * leaves the screen without content.
 */
object DriveScreen {
    @JvmStatic
    fun DriveScreen(
        modifier: Modifier,
        title: String,
        content: Any,
        onCloseClicked: () -> Unit,
        navigation: Any,
        composer: Composer,
        changed: Int,
    ) {
        val boxContent: @Composable BoxScope.(TabRole) -> Unit = { role ->
            (content as? ComposableLambda)?.invoke(this, role, currentComposer, 0)
        }
        val navigationSlot: @Composable () -> Unit = {
            (navigation as? ComposableLambda)?.invoke(currentComposer, 0)
        }
        val screen: @Composable () -> Unit = {
            app.screens2.DriveScreen(modifier, title, boxContent, onCloseClicked, navigationSlot)
        }
        @Suppress("UNCHECKED_CAST")
        (screen as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
