package extras

import androidx.compose.runtime.Composable
import org.koin.compose.currentKoinScope
import org.koin.core.scope.Scope

/** The Koin scope of the composition (koin-compose's currentKoinScope). */
object KoinScope {
    @Composable
    fun current(): Scope = currentKoinScope()
}
