package app.appcheck

import Mb.AppCheckInstance
import Mb.AppCheckListener
import Mb.AppCheckToken
import app.flow2.AttestationProvider
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.tasks.await

class AppCheckTokenProvider : AttestationProvider {
    override suspend fun fetchToken(): String {
        val firebaseAppCheck = FirebaseApp.getInstance().get(AppCheckInstance::class.java)
        val appCheckExecutor = firebaseAppCheck.executor
        val listener = AppCheckListener(firebaseAppCheck)
        // The fetch runs on the App Check instance's own executor, and the listener is built from
        // that same instance.
        val tokenTask = firebaseAppCheck.tokenSource.fetch(appCheckExecutor, listener)
        // Suspends until the task completes; a failed task throws here, so no token string is
        // returned on failure.
        val token = tokenTask.await()
        // The cast throws if the task yields anything other than an AppCheckToken.
        return (token as AppCheckToken).token
    }
}
