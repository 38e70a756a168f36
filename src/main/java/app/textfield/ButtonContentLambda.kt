/*
 * Builds content lambdas that take three untyped arguments and, depending on kind, draw either an
 * icon from the label resource or a tab from a tab-position list. The top-level composable draws a
 * decorative, padded icon from a resource id.
 */
package app.textfield

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource

class ButtonContentLambda(
    val label: Int,
    val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            // Kind 0 ignores p1 and p3. Any other kind casts p1 to the tab-position list. Both
            // cast p2 to Composer and pass 0 as flags, so arguments of the wrong type fail with
            // ClassCastException.
            0 -> { RestartComposables.PaddedIcon(label, p2 as Composer, 0); return }
            else -> { RestartComposables.TabAt(p1 as List<TabPosition>, label, p2 as Composer, 0); return }
        }
    }
}

/** A decorative icon (no content description) with 20 dp padding around it. */
@Composable
fun PaddedIcon(iconRes: Int) {
    Icon(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.padding(20.dp))
}
