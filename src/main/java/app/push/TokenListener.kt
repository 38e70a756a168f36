package app.push

import app.settings.actions.SetFcmToken
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Takes the Firebase messaging token once the Marketing Cloud SDK is initialised and hands it to
 * the account store, whose observers pass it on to the SDK (EventDispatcher's SetFcmToken branch).
 */
class TokenListener(private val controller: NotificationController) : OnSuccessListener<String> {
    override fun onSuccess(token: String) {
        controller.repository.dispatch(SetFcmToken(token))
    }
}
