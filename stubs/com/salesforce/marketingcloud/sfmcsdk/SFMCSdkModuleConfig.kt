// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud), which Maven Central does not
// serve. It keeps the SDK's shape as the app calls it and keeps the push module's state on the device: the
// configuration, the registration (contact key, tags), the push token and the messages handed to it. No Marketing
// Cloud server can be reached here, so nothing is sent and no campaign message arrives.
package com.salesforce.marketingcloud.sfmcsdk

import com.salesforce.marketingcloud.MarketingCloudConfig

/** The SDK's modules configuration: here the push module's. */
class SFMCSdkModuleConfig private constructor(val pushModuleConfig: MarketingCloudConfig?) {

    class Builder {
        var pushModuleConfig: MarketingCloudConfig? = null
    }

    companion object {
        @JvmStatic
        fun build(block: Builder.() -> Unit): SFMCSdkModuleConfig = SFMCSdkModuleConfig(Builder().apply(block).pushModuleConfig)
    }
}
