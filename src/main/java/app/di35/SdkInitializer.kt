/*
 * Builds the charging SDK instance from the resolved environment and publishes it through the
 * loader's sdkState, then restarts the loader's background job. The SDK is stored before the new
 * job is launched, and the earlier job is cancelled before its replacement is stored in
 * holder.job.
 */
package app.di35

import app.ui7.SdkDefaults
import app.compose3.CoroutineLauncher
import app.ui9.StateUpdater
import app.ui.theme2.ValueFactory
import app.subscribe.SubscribeOptions
import app.subscribe.SdkEnvironmentWrapper
import app.auth2.DataSourceHolder
import app.auth2.TokenFetcher
import app.sdk.SdkConstants
import androidx.lifecycle.coroutineScope
import veltenor.charging.multicharge.sdk.internal.MultiChargeSdkImpl
import app.activity.ActivityRef

/**
 * Resolves the environment, creates the [MultiChargeSdkImpl] and publishes it,
 * then replaces the previous job with one bound to the activity's lifecycle.
 */
class SdkInitializer(
    private val holder: DataLoader,
    private val lifecycleOwner: ActivityRef
) {
    suspend operator fun invoke() {
        val environment = holder.environmentResolver.resolveEnvironment()
        val dataSourceHolder = DataSourceHolder(holder.logger as TokenFetcher)
        val subscribeOptions = SubscribeOptions()
        // Subscription is switched off in the options handed to the SDK constructor.
        subscribeOptions.enabled = false
        val environmentWrapper = SdkEnvironmentWrapper(environment)
        val sdkLevel = SdkConstants.level
        val sdk = MultiChargeSdkImpl(
            lifecycleOwner,
            SdkDefaults,
            dataSourceHolder,
            subscribeOptions,
            environmentWrapper
        )
        holder.sdkState.value = sdk
        StateUpdater.logLazy(holder, ValueFactory(23))
        // Cancelling first stops the job started by an earlier call from running alongside the new
        // one; the new job runs in the lifecycle's coroutine scope, which androidx cancels when
        // the lifecycle is destroyed.
        holder.job?.cancel()
        holder.job = null
        holder.job = CoroutineLauncher.launch(
            lifecycleOwner.lifecycle.coroutineScope,
            null,
            null,
            StartJobsCoroutine(holder, null),
            3
        )
    }
}
