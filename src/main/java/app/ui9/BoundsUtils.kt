/*
 * Helpers for quarter-turn rotation of Compose layout constraints, a check on SwitchState, and a
 * factory for a preferences DataStore delegate. The two rotation functions map a constraint set
 * the same way: a value of 1 keeps width and height bounds, and any other value exchanges them.
 * copyBounds builds a new constraint set from one existing set plus the given values.
 */
package app.ui9

import android.content.Context
import androidx.compose.ui.unit.Constraints
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import app.textfield.SwitchState
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

// Orientation 1 keeps the constraints as they are; any other value swaps the width and height bounds.
fun rotateBounds(rotationQuarterTurns: Int, localBounds: Constraints): Constraints =
    Constraints(
        if (rotationQuarterTurns == 1) localBounds.minWidth else localBounds.minHeight,
        if (rotationQuarterTurns == 1) localBounds.maxWidth else localBounds.maxHeight,
        if (rotationQuarterTurns == 1) localBounds.minHeight else localBounds.minWidth,
        if (rotationQuarterTurns == 1) localBounds.maxHeight else localBounds.maxWidth,
    )

/**
 * Builds the result as Constraints(minWidth, maxWidth, minHeight, maxHeight), using
 * rotationQuarterTurns itself as the minimum width. maxWidth comes from right (default: the
 * receiver's maxWidth) and minHeight from top (default: the receiver's minHeight), while maxHeight
 * is always kept.
 */
fun Constraints.copyBounds(
    rotationQuarterTurns: Int,
    right: Int = this.maxWidth,
    top: Int = this.minHeight,
): Constraints = Constraints(
    rotationQuarterTurns,
    right,
    top,
    this.maxHeight,
)

/**
 * Only 1 keeps the bounds; 0, 2, 3 and any other value swap them. For example, with 2, min/max
 * width 10/100 and min/max height 20/200 become min/max width 20/200 and min/max height 10/100.
 */
fun reverseRotateBounds(rotationQuarterTurns: Int, localBounds: Constraints): Constraints =
    if (rotationQuarterTurns == 1) {
        Constraints(
            localBounds.minWidth,
            localBounds.maxWidth,
            localBounds.minHeight,
            localBounds.maxHeight,
        )
    } else {
        Constraints(
            localBounds.minHeight,
            localBounds.maxHeight,
            localBounds.minWidth,
            localBounds.maxWidth,
        )
    }

val SwitchState.isFullHeight: Boolean
    get() = this == SwitchState.FullHeight

/**
 * Returns a Context property delegate built by preferencesDataStore; the argument named serializer
 * is passed on as its corruption handler. The default scope runs on Dispatchers.IO with a
 * SupervisorJob, so one failed child coroutine does not cancel the others in that scope.
 */
fun dataStore(
    name: String,
    serializer: ReplaceFileCorruptionHandler<Preferences>? = null,
    produceMigrations: (Context) -> List<DataMigration<Preferences>> = {
        emptyList()
    },
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
): ReadOnlyProperty<Context, DataStore<Preferences>> =
    preferencesDataStore(name, serializer, produceMigrations, scope)
