package activityresult

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import app.browser.CustomTabsLauncher
import app.browser.LaunchCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import permission2.PermissionResultCallback

/**
 * The activity's side of the app's browser (app.browser.CustomTabsLauncher over app.deeplink2.DeeplinkHandler): the
 * links that code without an activity opens (the sign-in service among them) are launched in a custom tab for a
 * result with [resultLauncher]; the tab closing reports the open as done (PermissionResultCallback's custom-tabs
 * kind), and a new intent carrying data, the redirect back into the app, reports the awaited link as handled.
 */
class ActivityResultHandler(private val browser: CustomTabsLauncher) {
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /** A request that arrived while the activity was not started; dropped when it starts again. */
    var pendingRequest: Intent? = null

    val state = ActivityResultState(browser)

    private val browserClosed = PermissionResultCallback(browser, 1)

    val resultCallback = ActivityResultCallback<ActivityResult> { result -> browserClosed.onActivityResult(result) }

    /** Until cancelled, each link opened through the deeplink handler is launched in the browser. */
    suspend fun observeResultRequests(activity: ComponentActivity) {
        browser.resultLauncher = resultLauncher
        LaunchCollector(browser, activity).startCollecting()
    }
}

class ActivityResultState(browser: CustomTabsLauncher) {
    /** Signals that the activity got a new intent carrying data, such as a redirect back into the app: the link
     * that an open waits for (DeeplinkHandler's completion) has come. */
    val newIntentEvents: MutableSharedFlow<Unit> = browser.launchConfig.completions
}
