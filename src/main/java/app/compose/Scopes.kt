package app.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The scope modifiers of Box, Column and Row (members of their scopes), for the app's code that
 * holds a scope object rather than running inside it.
 */
object Scopes {
    @JvmStatic
    fun weight(scope: ColumnScope, modifier: Modifier, weight: Float, fill: Boolean = true): Modifier = with(scope) { modifier.weight(weight, fill) }

    @JvmStatic
    fun weight(scope: RowScope, modifier: Modifier, weight: Float, fill: Boolean = true): Modifier = with(scope) { modifier.weight(weight, fill) }

    /** The weight in whichever of Row or Column [scope] is; outside both the modifier stays as it is. */
    @JvmStatic
    fun weight(scope: Any?, modifier: Modifier, weight: Float, fill: Boolean): Modifier = when (scope) {
        is RowScope -> weight(scope, modifier, weight, fill)
        is ColumnScope -> weight(scope, modifier, weight, fill)
        else -> modifier
    }

    @JvmStatic
    fun align(scope: BoxScope, modifier: Modifier, alignment: Alignment): Modifier = with(scope) { modifier.align(alignment) }

    @JvmStatic
    fun align(scope: ColumnScope, modifier: Modifier, alignment: Alignment.Horizontal): Modifier = with(scope) { modifier.align(alignment) }

    @JvmStatic
    fun align(scope: RowScope, modifier: Modifier, alignment: Alignment.Vertical): Modifier = with(scope) { modifier.align(alignment) }
}
