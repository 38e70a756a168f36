package app.ui.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.theme2.LocalSemanticColors

/** The loading slot of a loading-content screen: a progress spinner centred on the whole area. */
@Composable
fun LoadingIndicator() {
    Box(Modifier.fillMaxSize().testTag("loading_indicator"), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = LocalSemanticColors.current.primary)
    }
}
