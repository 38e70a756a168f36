package app.payment.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R

/** The analytics consent question with its two answers: [primary] allows, [secondary] declines. */
@Composable
fun DialogContent(
    modifier: Modifier = Modifier,
    primary: () -> Unit,
    secondary: () -> Unit,
) {
    Column(modifier.padding(16.dp)) {
        Text(text = stringResource(R.string.analytics_consent_title))
        Row {
            TextButton(onClick = secondary) { Text(stringResource(R.string.button_decline)) }
            TextButton(onClick = primary) { Text(stringResource(R.string.button_accept)) }
        }
    }
}
