package app.textfield

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import app.screens2.TabAt
import androidx.compose.ui.res.painterResource

/**
 * For kind 0 the label is a drawable resource id; for other kinds it is the tab index.
 */
class ButtonContentLambda(
    val label: Int,
    val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            // The icon has no content description, so accessibility services skip it.
            0 -> { Icon(painter = painterResource(label), contentDescription = null, modifier = Modifier.padding(20.dp)); return }
            else -> { TabAt(p1 as List<*>, label); return }
        }
    }
}
