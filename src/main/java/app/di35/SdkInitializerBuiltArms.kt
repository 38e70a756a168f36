package app.di35

import androidx.lifecycle.coroutineScope
import app.activity.ActivityRef
import app.auth.token.AuthTokenRepository
import app.auth.token.observeToken
import app.auth2.DataSourceHolder
import app.auth2.TokenFetcher
import app.coroutines.CoroutineLauncher
import app.multicharge.session.ChargingSessionRequest
import app.subscribe.SdkEnvironmentWrapper
import app.subscribe.SubscribeOptions
import app.ui7.SdkDefaults
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import veltenor.charging.multicharge.sdk.internal.MultiChargeSdkImpl

// The multi-charge SDK's start as DataLoader (MainActivity's activitySessionHandler) runs it, from the left-out files'
// steps: SdkEventCollector.kt (the SDK's on/off flow), ChargeSdkEmitter.java's arms 0 (on: SdkInitializer on the
// activity's lifecycle; off: the SDK closed, its data cleared) and 1 (a charging session request loaded),
// SdkInitializer.kt (the SDK created and published), StartJobsCoroutine.java (its loaders started) and
// ChargeStatusCollector.kt (the session requests read off the NetworkClient's pipe). The files stand over R8 names
// declared nowhere (BraveLinViewModel, BraveLinState, d0_2, the loaders MessagesDependencies ... CommissionSpec) and
// DataLoader members declared nowhere (sdkRef, logger, chargingSessionCallbacks, sdkEventHandler); here they are
// the members DataLoader holds (activityReference, clock, networkClient). Of the five loaders the session loader and
// the Zensania subscription's (into the CacheStore, whose flow a charging station's detail waits for) are started:
// the three others (legal documents, user consent, market configuration) read handlers that DataLoader's
// constructor does not name.

/**
 * SdkEventCollector: the SDK runs while a user is signed in, as the token store tells (its access token stored;
 * assumption: the flow's source, DataLoader's sdkEventHandler, is declared nowhere).
 */
suspend fun collectSdkEnabled(loader: DataLoader) {
    val tokens = observeToken((loader.clock as TokenFetcher).api as AuthTokenRepository)
    tokens.map { it != null }.distinctUntilChanged().collect { enabled -> onSdkEnabled(loader, enabled) }
}

/** ChargeSdkEmitter kind 0: on starts the SDK on the activity's lifecycle, off stops its jobs and clears its data. */
suspend fun onSdkEnabled(loader: DataLoader, enabled: Boolean) {
    if (enabled) {
        val activity = requireNotNull(loader.activityReference?.get()) { "onCreate() method should be called firstly" }
        activity.lifecycle.coroutineScope.launch { SdkInitializer(loader, activity)() }
        return
    }
    loader.job?.cancel()
    loader.job = null
    // (unpublished as it closes: the next activity's start, signed out, finds none to close again)
    loader.sdk?.also { loader.sdkState.value = null }?.clearDataAndClose()
}

/** MainActivity's onDestroy: CloseSdkCoroutine closes the SDK, if any. */
suspend fun closeSdk(loader: DataLoader) = coroutineScope {
    CoroutineLauncher.launch(this, null, null, CloseSdkCoroutine(loader, null), 3)
}

/**
 * Resolves the environment, creates the [MultiChargeSdkImpl] and publishes it, then replaces the previous job with
 * one bound to the activity's lifecycle that runs the SDK's loaders.
 */
class SdkInitializer(
    private val holder: DataLoader,
    private val lifecycleOwner: ActivityRef
) {
    suspend operator fun invoke() {
        val environment = holder.environmentResolver.handle(Unit)
        val dataSourceHolder = DataSourceHolder(holder.clock as TokenFetcher)
        val subscribeOptions = SubscribeOptions()
        // Subscriptions are switched off before the options are handed to the SDK.
        subscribeOptions.enabled = false
        val sdk = MultiChargeSdkImpl(
            lifecycleOwner,
            SdkDefaults,
            dataSourceHolder,
            subscribeOptions,
            SdkEnvironmentWrapper(environment)
        )
        // The SDK is published before the jobs restart, so the loaders started below can already read it.
        holder.sdkState.value = sdk
        holder.job?.cancel()
        holder.job = null
        holder.job = lifecycleOwner.lifecycle.coroutineScope.launch {
            // StartJobsCoroutine: each loader in its own job
            launch { ChargeStatusCollector(holder)() }
            launch { DataLoader.loadZensaniaSubscription(holder) }
        }
    }
}

/** Each charging session request put on the NetworkClient (ConsentStateCollector) goes to the SDK (kind 1). */
class ChargeStatusCollector(private val owner: DataLoader) {
    suspend operator fun invoke() {
        owner.networkClient.inputPipe.collect { request ->
            DataLoader.loadChargingSession(owner, request as ChargingSessionRequest)
        }
    }
}
