/*
 * Lays out a loading screen's failure view as one centred, padded column: the generic error title,
 * its message below, and a retry button. The button only passes its click to the caller's handler,
 * which does any reloading.
 */
package ui.loadingcontent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R

/** The error slot of a loading screen: the generic error text and a button that retries the load. */
@Composable
fun ErrorContent(onRetryClick: () -> Unit) {
    // The test tag "loading_content_error" lets UI tests find this column.
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp).testTag("loading_content_error"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(R.string.error_generic_title))
        // The top padding values of 8 and 16 space the message and the button below the title.
        Text(text = stringResource(R.string.error_generic_message), modifier = Modifier.padding(top = 8.dp))
        Button(onClick = onRetryClick, modifier = Modifier.padding(top = 16.dp)) {
            Text(text = stringResource(R.string.button_retry))
        }
    }
}
