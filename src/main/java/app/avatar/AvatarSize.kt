package app.avatar

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The diameter of a round user picture: in a list row, a settings row, a profile header. */
enum class AvatarSize(val size: Dp) {
    Small(24.dp),
    Medium(40.dp),
    Large(80.dp),
}
