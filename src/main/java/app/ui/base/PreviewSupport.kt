package app.ui.base

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontFamily
import app.theme2.AppTheme

/** True while the composition is drawn by a preview or layout inspector rather than the app. */
@Composable
fun isPreviewMode(): Boolean = LocalInspectionMode.current

/** Shows [content] in the app's theme with Roboto (the system sans-serif) as the text font. */
@Composable
fun ProvideRobotoTheme(content: @Composable () -> Unit) {
    AppTheme {
        ProvideTextStyle(LocalTextStyle.current.copy(fontFamily = FontFamily.SansSerif), content)
    }
}

/** A progress indicator centred on the whole screen. */
@Composable
fun LoadingScreen() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
