// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud), which Maven Central does not
// serve. It keeps the SDK's shape as the app calls it and keeps the push module's state on the device: the
// configuration, the registration (contact key, tags, attributes), the push token and the messages handed to it. No Marketing
// Cloud server can be reached here, so nothing is sent and no campaign message arrives.
package com.salesforce.marketingcloud.sfmcsdk

import android.content.Context
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

/** Called with the SDK once it is configured. */
fun interface SFMCSdkReadyListener {
    fun ready(sdk: SFMCSdk)
}

class SFMCSdk private constructor(private val push: PushModuleInterface) {

    /** Hands the push module to [listener]. */
    fun mp(listener: PushModuleReadyListener) {
        listener.ready(push)
    }

    companion object {
        private var instance: SFMCSdk? = null
        private val waiting = mutableListOf<SFMCSdkReadyListener>()

        /**
         * Configures the SDK with the push module's configuration; the listener learns whether that
         * succeeded (a configuration without application id or access token fails). Requests made
         * before are answered now.
         */
        @JvmStatic
        fun configure(context: Context, config: SFMCSdkModuleConfig, listener: (InitializationStatus) -> Any?) {
            val push = config.pushModuleConfig
            if (push == null || push.applicationId.isBlank() || push.accessToken.isBlank()) {
                listener(InitializationStatus(InitializationStatus.FAILURE))
                return
            }
            val sdk = synchronized(this) {
                SFMCSdk(PushModuleInterface(push)).also { instance = it }
            }
            listener(InitializationStatus(InitializationStatus.SUCCESS))
            val pending = synchronized(this) { waiting.toList().also { waiting.clear() } }
            pending.forEach { it.ready(sdk) }
        }

        /** Answers at once when the SDK is configured, else once it is. */
        @JvmStatic
        fun requestSdk(listener: SFMCSdkReadyListener) {
            val sdk = synchronized(this) { instance ?: run { waiting += listener; null } }
            sdk?.let { listener.ready(it) }
        }
    }
}
