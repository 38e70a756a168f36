package designsystem

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** The filled (primary) button: [text] after the drawable [icon] (none when null), calling [onClick]. */
@Composable
fun ButtonPrimary(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, icon: Int? = null) {
    Button(onClick = onClick, modifier = modifier) { ButtonLabel(text, icon) }
}

/** The outlined (secondary) button: [text] after the drawable [icon] (none when null), calling [onClick]. */
@Composable
fun ButtonOutlined(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, icon: Int? = null) {
    OutlinedButton(onClick = onClick, modifier = modifier) { ButtonLabel(text, icon) }
}

@Composable
private fun ButtonLabel(text: String, icon: Int?) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (icon != null) {
            Icon(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(8.dp))
        }
        Text(text)
    }
}
