package components

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** The icon of a status, drawn in its own colours. */
@Composable
fun StatusIcon(@DrawableRes icon: Int) {
    Icon(painter = painterResource(icon), contentDescription = null, tint = Color.Unspecified)
}
