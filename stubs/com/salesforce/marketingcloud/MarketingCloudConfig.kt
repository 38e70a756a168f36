// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud), which Maven Central does not
// serve. It keeps the SDK's shape as the app calls it and keeps the push module's state on the device: the
// configuration, the registration (contact key, tags), the push token and the messages handed to it. No Marketing
// Cloud server can be reached here, so nothing is sent and no campaign message arrives.
package com.salesforce.marketingcloud

import android.content.Context
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions

/** The push module's configuration, built once by the app. */
class MarketingCloudConfig private constructor(
    val applicationId: String,
    val accessToken: String,
    val mid: String,
    val marketingCloudServerUrl: String,
    val delayRegistrationUntilContactKeyIsSet: Boolean,
    val analyticsEnabled: Boolean,
    val notificationCustomizationOptions: NotificationCustomizationOptions?,
) {
    class Builder {
        private var applicationId = ""
        private var accessToken = ""
        private var mid = ""
        private var serverUrl = ""
        private var delayRegistration = false
        private var analytics = false
        private var notificationOptions: NotificationCustomizationOptions? = null

        fun setApplicationId(value: String) = apply { applicationId = value }
        fun setAccessToken(value: String) = apply { accessToken = value }
        fun setMid(value: String) = apply { mid = value }
        fun setMarketingCloudServerUrl(value: String) = apply { serverUrl = value }
        fun setDelayRegistrationUntilContactKeyIsSet(value: Boolean) = apply { delayRegistration = value }
        fun setAnalyticsEnabled(value: Boolean) = apply { analytics = value }
        fun setNotificationCustomizationOptions(value: NotificationCustomizationOptions) = apply { notificationOptions = value }

        fun build(context: Context): MarketingCloudConfig =
            MarketingCloudConfig(applicationId, accessToken, mid, serverUrl, delayRegistration, analytics, notificationOptions)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
