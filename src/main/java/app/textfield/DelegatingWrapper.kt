/*
 * Picks a composable by variant when invoked. Variant 0 lays out BottomNavigationWithContent from
 * two composable lambdas. Any other value draws LinearProgressIndicator from an optional float
 * progress and a modifier. firstArg and secondArg are cast to whatever the chosen variant needs.
 */
package app.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screens2.BottomNavigationWithContent
import app.screens2.LinearProgressIndicator

internal class DelegatingWrapper(
    private val variant: Int,
    private val firstArg: Any?,
    private val spacing: Float,
    private val elevation: Float,
    private val secondArg: Any?,
    private val changed: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (variant) {
            0 -> BottomNavigationWithContent(
                firstArg as @Composable () -> Unit,
                secondArg as @Composable () -> Unit,
                spacing,
                elevation
            )
            else -> LinearProgressIndicator(firstArg as Float?, spacing, elevation, secondArg as Modifier)
        }
    }
}
