package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.screens2.PrimaryButton
import app.screens2.SecondaryButton

/**
 * The signed-out start screen's body (PrivorioScreenLambda's intro arm, kind 2, as ChargingHomeContent draws it):
 * the background image, the logo over half the width, the title in white, and at the bottom the primary action
 * (log in) and the secondary action (the demo onboarding). The release's intro video player is not drawn.
 */
@Composable
fun PrivorioScreenLambda(onLoginPressed: () -> Unit, onDemoOnboardingPressed: () -> Unit) {
    Box(Modifier.fillMaxSize()) {
        Image(painterResource(R.drawable.img_privorio_background), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        Column(Modifier.fillMaxWidth().padding(start = 16.dp, top = 24.dp, end = 16.dp)) {
            Image(
                painterResource(R.drawable.img_privorio_logo), null, Modifier.fillMaxWidth(0.5f),
                contentScale = ContentScale.Fit,
                colorFilter = androidx.compose.ui.graphics.ColorFilter.tint(Color.White),
            )
            Text(stringResource(R.string.privorio_title), Modifier.fillMaxWidth().padding(top = 16.dp), color = Color.White, style = MaterialTheme.typography.headlineMedium)
        }
        Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.Top) {
            PrimaryButton(fillMaxWidth = true, text = stringResource(R.string.privorio_primary_action), onClick = onLoginPressed)
            Spacer(Modifier.height(8.dp))
            SecondaryButton(fillMaxWidth = true, text = stringResource(R.string.privorio_secondary_action), onClick = onDemoOnboardingPressed)
            Spacer(Modifier.height(24.dp))
        }
    }
}
