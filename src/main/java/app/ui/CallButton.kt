/*
 * Draws an outlined button whose content is a row of the call icon, an 8 dp gap and the text. The
 * icon has no content description, so accessibility services read only the text.
 */
package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R

/** A button that places a call: the phone icon and [text] (the number); a tap runs [onClick]. */
@Composable
fun CallButton(modifier: Modifier = Modifier, onClick: () -> Unit, text: String) {
    OutlinedButton(onClick = onClick, modifier = modifier) {
        // CenterVertically lines the icon up with the middle of the text when their heights
        // differ.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(R.drawable.ic_call), contentDescription = null)
            Spacer(Modifier.width(8.dp))
            Text(text)
        }
    }
}
