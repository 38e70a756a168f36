package app.appcheck

import com.google.firebase.appcheck.FirebaseAppCheck
import app.flow2.AttestationProvider
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.tasks.await

class AppCheckTokenProvider : AttestationProvider {
    override suspend fun fetchToken(): String {
        val firebaseAppCheck = FirebaseAppCheck.getInstance()
        // Without forcing a refresh, so a cached token may be handed back.
        val tokenTask = firebaseAppCheck.getAppCheckToken(false)
        // Suspends until the task completes; a failed task throws here, so no token string is
        // returned on failure.
        val token = tokenTask.await()
        return token.token
    }
}
