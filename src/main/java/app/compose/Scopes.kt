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

    @JvmStatic
    fun align(scope: BoxScope, modifier: Modifier, alignment: Alignment): Modifier = with(scope) { modifier.align(alignment) }

    @JvmStatic
    fun align(scope: ColumnScope, modifier: Modifier, alignment: Alignment.Horizontal): Modifier = with(scope) { modifier.align(alignment) }

    @JvmStatic
    fun align(scope: RowScope, modifier: Modifier, alignment: Alignment.Vertical): Modifier = with(scope) { modifier.align(alignment) }
}
