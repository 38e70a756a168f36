package app.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.screens2.color

/**
 * The remote-parking screens' tab bar (DriveScreenKt passes the role of the screen it shows): one mark for each
 * tab role, the selected one drawn in that role's title colour, the others faded.
 */
@Composable
fun TabBar(modifier: Modifier = Modifier, selectedRole: TabRole) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TabRole.entries.forEach { role ->
            val selected = role == selectedRole
            val colour = selectedRole.color()
            Box(
                Modifier
                    .width(if (selected) 24.dp else 8.dp)
                    .height(4.dp)
                    .background(if (selected) colour else colour.copy(alpha = 0.3f), RoundedCornerShape(2.dp))
            )
        }
    }
}
