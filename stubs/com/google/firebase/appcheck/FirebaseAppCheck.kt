// Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck), which Maven Central does not
// serve. It keeps the installed provider factory and builds the provider for the default app on demand;
// no attestation service is reachable here.
package com.google.firebase.appcheck

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp

class FirebaseAppCheck private constructor() {
    var providerFactory: AppCheckProviderFactory? = null
        private set

    fun installAppCheckProviderFactory(factory: AppCheckProviderFactory) {
        providerFactory = factory
    }

    /** Asks the installed provider for a token for the default app; fails when none is installed. */
    fun getAppCheckToken(forceRefresh: Boolean): Task<AppCheckTokenResult> {
        val factory = providerFactory
            ?: return Tasks.forException(IllegalStateException("No AppCheckProviderFactory installed"))
        return try {
            Tasks.forResult(AppCheckTokenResult(factory.create(FirebaseApp.getInstance()).getToken()))
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    companion object {
        private val instance = FirebaseAppCheck()

        @JvmStatic
        fun getInstance(): FirebaseAppCheck = instance
    }
}

/** The outcome of a token request: the attestation token. */
class AppCheckTokenResult(val token: String)

/** Builds the attestation provider for one Firebase app. */
fun interface AppCheckProviderFactory {
    fun create(app: FirebaseApp): AppCheckProvider
}

/** Hands out attestation tokens for the app. */
fun interface AppCheckProvider {
    fun getToken(): String
}

val Firebase.appCheck: FirebaseAppCheck
    get() = FirebaseAppCheck.getInstance()
