/*
 * Wires an ErrorStateViewModel obtained from Koin into a full-screen composable, and separately
 * builds a chooser intent that hands a PDF file to another app. ChargingHomeRoute resolves the
 * view model and wraps its onLogin and onDemoOnboarding methods as callbacks. It then passes them
 * to ChargingHomeContent, which only places them in a ConstraintLayout around
 * PrivorioScreenLambda. createShareIntent does not depend on the composables.
 */
package app.screens2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.FileProvider
import app.errorstate.ErrorStateViewModel
import app.ui.compose.PrivorioScreenLambda
import java.io.File
import org.koin.androidx.compose.koinViewModel

abstract class ChargingHomeScreen {
    companion object {
        @JvmStatic
        @Composable
        fun ChargingHomeRoute() {
            val viewModel = koinViewModel<ErrorStateViewModel>()
            // Keying remember on viewModel keeps the same function reference across
            // recompositions, so a new callback is made only when the view model instance changes.
            val onLoginPressed = remember(viewModel) { viewModel::onLogin }
            val onDemoOnboardingPressed = remember(viewModel) { viewModel::onDemoOnboarding }

            ChargingHomeContent(
                onLoginPressed = onLoginPressed,
                onDemoOnboardingPressed = onDemoOnboardingPressed
            )
        }

        @JvmStatic
        @Composable
        fun ChargingHomeContent(
            onLoginPressed: () -> Unit,
            onDemoOnboardingPressed: () -> Unit,
        ) {
            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                PrivorioScreenLambda(
                    onLoginPressed = onLoginPressed,
                    onDemoOnboardingPressed = onDemoOnboardingPressed
                )
            }
        }

        @JvmStatic
        fun createShareIntent(context: Context, action: String, file: File): Intent {
            // The authority is the package name plus a fixed suffix, so it must match a
            // FileProvider declared with that authority and with a path covering the file;
            // otherwise getUriForFile throws IllegalArgumentException.
            val uri: Uri = FileProvider.getUriForFile(context, "${context.packageName}.charging.multicharge.pdf", file)
            val intent = Intent(action)
            intent.setDataAndType(uri, "application/pdf")
            // Lets the receiving app read the content URI without holding storage permission
            // itself.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A null title leaves the chooser with the system's default heading.
            val chooser = Intent.createChooser(intent, null as CharSequence?)
            // The chooser is the intent actually started, so it also needs NEW_TASK to be launched
            // from a context that is not an activity.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return chooser
        }
    }
}
