package pushhandling

import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

/**
 * Hands push messages sent through Marketing Cloud to its SDK, which shows them itself.
 */
class MarketingCloudHandler {
    fun forwardToHmsh(message: RemoteMessage) {
        SFMCSdk.requestSdk { sdk ->
            sdk.mp { push -> push.pushMessageManager.handleMessage(message) }
        }
    }
}
