/*
 * Singleton Action3 that draws showSpinnerBranch for a ContentHost, or skips to the group end when
 * Compose allows it.
 */
package app.quabenex.items

import app.functions.Action3
import app.screens2.showSpinnerBranch
import androidx.compose.runtime.Composer
import ui.loadingcontent.ContentHost

object LoadingErrorLambda : Action3 {
    override fun invoke(host: ContentHost, composer: Composer?, changed: Int) {
        // Skip recomposition when nothing changed and the composer allows skipping
        if (changed and 17 != 16 || !(composer!! as Composer).skipping) {
            showSpinnerBranch(0, 1, composer, false)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
