// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud), which Maven Central does not
// serve. It keeps the SDK's shape as the app calls it and keeps the push module's state on the device: the
// configuration, the registration (contact key, tags), the push token and the messages handed to it. No Marketing
// Cloud server can be reached here, so nothing is sent and no campaign message arrives.
package com.salesforce.marketingcloud.notifications

import androidx.annotation.DrawableRes

/** Small icon, launch intent and channel of the campaign notifications. */
class NotificationCustomizationOptions private constructor(
    @DrawableRes val smallIconResId: Int,
    val launchIntentProvider: NotificationManager.NotificationLaunchIntentProvider?,
    val channelIdProvider: NotificationManager.NotificationChannelIdProvider?,
) {
    companion object {
        @JvmStatic
        fun create(
            @DrawableRes smallIconResId: Int,
            launchIntentProvider: NotificationManager.NotificationLaunchIntentProvider?,
            channelIdProvider: NotificationManager.NotificationChannelIdProvider?,
        ) = NotificationCustomizationOptions(smallIconResId, launchIntentProvider, channelIdProvider)
    }
}
