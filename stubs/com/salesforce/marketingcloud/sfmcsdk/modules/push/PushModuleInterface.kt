// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud), which Maven Central does not
// serve. It keeps the SDK's shape as the app calls it and keeps the push module's state on the device: the
// configuration, the registration (contact key, tags), the push token and the messages handed to it. No Marketing
// Cloud server can be reached here, so nothing is sent and no campaign message arrives.
package com.salesforce.marketingcloud.sfmcsdk.modules.push

import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.registration.RegistrationManager

/** Called with the push module once the SDK is ready. */
fun interface PushModuleReadyListener {
    fun ready(push: PushModuleInterface)
}

/** The push module of a configured SDK. */
class PushModuleInterface(val config: MarketingCloudConfig) {
    val pushMessageManager = PushMessageManager()
    val registrationManager = RegistrationManager(config.delayRegistrationUntilContactKeyIsSet)
}
