package app.compose.util

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener

/**
 * The step that names the signed-in user to Marketing Cloud once its SDK is ready (app.push.EventDispatcher's
 * SetUserId): the user's id becomes the push registration's contact key. R8 merged it with other lambdas under an
 * int [kind]; the user id step (21) is the one built.
 */
class LatestMove(private val userId: String, private val kind: Int) : SFMCSdkReadyListener {
    override fun ready(sdk: SFMCSdk) {
        sdk.mp { push -> push.registrationManager.edit().setContactKey(userId).commit() }
    }
}
