package pushstore

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Keeps the push registration token of this installation, across launches, for the push
 * registration to send to the backend.
 */
class TokenSubscriber(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    private val current = MutableStateFlow(preferences.getString(KEY_TOKEN, null))
    val token: StateFlow<String?> = current.asStateFlow()

    fun updateToken(token: String) {
        preferences.edit().putString(KEY_TOKEN, token).apply()
        current.value = token
    }

    private companion object {
        const val PREFERENCES = "push_token"
        const val KEY_TOKEN = "token"
    }
}
