package app.ui10

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.R

/**
 * The stop button in the middle of the remote-parking drive controls: a square button (the
 * caller's [modifier] gives its size) that calls [onClick]; while [isLoading] it shows progress
 * in place of the icon and takes no clicks.
 */
@Composable
fun DriveStopButton(modifier: Modifier, onClick: () -> Unit, isLoading: Boolean = false) {
    Box(
        modifier.aspectRatio(1.0f, true).clickable(enabled = !isLoading, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        if (isLoading) {
            CircularProgressIndicator()
        } else {
            // rpa_ic_parking_off_button
            Image(painterResource(R.drawable.rpa_ic_parking_off_button), contentDescription = null)
        }
    }
}
