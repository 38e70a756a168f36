/*
 * Finishes the splash exit by removing the splash view at once, with no custom animation.
 */
package app.navigation4

import android.window.SplashScreen
import android.window.SplashScreenView

public class SplashExitListener : SplashScreen.OnExitAnimationListener {
    public override fun onSplashScreenExit(view: SplashScreenView) {
        view.remove()
    }
}
