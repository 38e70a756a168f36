package app.screens2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.R

/** The plain info icon (ic_help, the icon of the state form's info button), for a caller that handles the click. */
@Composable
fun InfoIcon() {
    Icon(painterResource(R.drawable.ic_help), null)
}
