package app.ui9

import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.CancellationSignal
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.R

/**
 * The biometrics activation step of the onboarding (BiometricsSetupContent composes it while the state asks for the
 * activation): the system biometric prompt, once; [onFinish] runs when it ends, whether the user authenticated,
 * cancelled or it failed. Without the platform prompt (before Android 9) the step ends at once.
 */
@Composable
fun OnboardingScaffold(onFinish: () -> Unit) {
    val context = LocalContext.current
    val title = stringResource(R.string.biometrics_confirmation_screen_title)
    val cancel = stringResource(android.R.string.cancel)
    val finish = rememberUpdatedState(onFinish)
    DisposableEffect(Unit) {
        val signal = CancellationSignal()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val executor = context.mainExecutor
            val prompt = BiometricPrompt.Builder(context)
                .setTitle(title)
                .setNegativeButton(cancel, executor) { _, _ -> finish.value() }
                .build()
            prompt.authenticate(signal, executor, object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult?) = finish.value()
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) = finish.value()
            })
        } else {
            finish.value()
        }
        onDispose { signal.cancel() }
    }
}
