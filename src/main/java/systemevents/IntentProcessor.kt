package systemevents

import android.content.Intent
import app.startup.StartupHost
import cz.beldavik.prinenix.library.deeplink.model.Link
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Takes the deep link an intent opens the app with and keeps it in [deepLink] until it is handled. The app starts
 * afresh on the link (the start screen, route Initializer, opens the activity's newest intent's link), as a link handed
 * to the running activity is otherwise read by nothing; at the activity's creation nothing collects the navigation yet.
 */
class IntentProcessor(private val navigator: StartupHost) {
    private val pending = MutableStateFlow<Link?>(null)
    val deepLink: StateFlow<Link?> = pending.asStateFlow()

    fun process(intent: Intent) {
        // Only the app's own links are taken; widget callbacks and launcher starts carry none.
        val data = intent.dataString ?: return
        if (data.startsWith("prinenix://app")) {
            pending.value = Link(data)
            navigator.navigateToDefault()
        }
    }
}
