package app.activation2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events3.EventHub
import app.events3.PlayStoreTarget
import kotlinx.coroutines.launch

/**
 * The "update available" dialog (ReferralScreens' ShowUpdateScreen): updating opens the app's own Play Store page,
 * sent to the event hub as a [PlayStoreTarget] the way the deep link handler opens a store page
 * (ValueUpdateHandler); the intent dispatcher opens it.
 */
class UpdateViewModel(
    private val eventHub: EventHub,
    private val context: Context,
) : ViewModel() {

    /** Opens the app's store page. */
    fun onUpdate() {
        viewModelScope.launch {
            eventHub.subscribe(PlayStoreTarget(context.packageName)).collect {}
        }
    }
}
