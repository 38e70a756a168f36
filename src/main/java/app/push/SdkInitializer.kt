/*
 * Configures the Marketing Cloud SDK on the application context with environment-specific
 * credentials, analytics turned on and a notification icon. Two separate PushNotificationHandler
 * instances, both backed by the same controller, act as the SDK's two notification providers.
 * DispatchLambda is handed to configure as its callback.
 */
package app.push

import app.R
import android.app.Application
import app.charging.DispatchLambda
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import cz.beldavik.prinenix.library.salesforce.system.SalesforceConfigurationResource

internal suspend fun initialize(dependencies: NotificationDependencies, application: Application) {
    // The application id, access token, MID and server URL all come from these
    // environment-specific secrets.
    val secrets = SalesforceConfigurationResource.getSecrets(dependencies.sdkBridge.getEnvironment())

    SFMCSdk.configure(
        application.applicationContext,
        SFMCSdkModuleConfig.build {
            // Registration is held back until a contact key is set, which updateContactIdentity
            // supplies after the user's contact is fetched.
            pushModuleConfig = MarketingCloudConfig.builder()
                .setDelayRegistrationUntilContactKeyIsSet(true)
                .setAnalyticsEnabled(true)
                .setApplicationId(secrets.applicationId)
                .setAccessToken(secrets.accessToken)
                .setMid(secrets.marketingId)
                .setMarketingCloudServerUrl(secrets.marketingCloudServerUrl)
                .setNotificationCustomizationOptions(
                    NotificationCustomizationOptions.create(
                        R.drawable.ic_notification,
                        PushNotificationHandler(dependencies.controller),
                        PushNotificationHandler(dependencies.controller),
                    ),
                )
                .build(application.applicationContext)
        },
        DispatchLambda(dependencies.controller, 20),
    )
}
