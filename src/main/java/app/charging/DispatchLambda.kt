/*
 * Routes one Function1 entry point to one of several unrelated callbacks, chosen by the case index
 * fixed at construction, with the captured value supplying the receiver or context each branch
 * needs. Branches cover settings error handling, booking extra labels, layer offsets, push message
 * handling, token registration after SDK start, marketing tag edits and a connection state
 * machine. Most branches return Unit. Case 12 returns a string, and case 26 returns a transition
 * result or null. Any index without a branch throws, so the index and the captured type must
 * match.
 */
package app.charging

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ImageBitmap
import app.common.logError
import app.common.logInfo
import app.booking.model.labelRes
import app.booking.model.BookingExtra
import app.parking.ActionFactory
import app.notification3.MarketingNotificationPreference
import app.booking2.BookingSummaryViewModel
import app.push.NotificationController
import app.push.TokenListener
import app.polling.AndroidResources
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.registration.RegistrationManager
import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus
import app.alerts.AppStatus
import app.c2p.ConnectionState2
import app.state3.ConnectionErrorState
import app.state3.ConnectionFeature
import app.statesd.StateD
import app.statese.StateE
import app.statesf.StateF
import connection2.ConnectionData
import parking.ParkingCommand
import statemachine2.DataEventOne
import statemachine2.DataEventThree
import statemachine2.Event
import statemachine2.StateG
import technology.veltenor.cat.genx.ConnectionState

/**
 * Function object whose behaviour is selected by [caseIndex]; [captured] holds the value
 * the selected branch closes over.
 */
class DispatchLambda(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        // A case index without a branch, such as 1, fails with IllegalArgumentException. A wrong
        // captured type fails with ClassCastException when the branch casts it.
        return when (caseIndex) {
            0 -> {
                value as Throwable?
                val message = ValueSupplier(0)
                val controller = captured as SettingsViewModel
                logError(controller, message)
                // The error is logged against the controller before its preferences callback runs.
                controller.preferences.invoke()
                Unit
            }

            12 -> {
                val kind = value as BookingExtra
                // The label comes from the view model's resources, which must be AndroidResources,
                // and from the extra's label resource id.
                val strings = (captured as BookingSummaryViewModel).resources
                (strings as AndroidResources).getString(kind.labelRes())
            }

            14 -> {
                val layer = value as GraphicsLayerScope
                // This moves the layer up by half the bitmap height. A 100-pixel bitmap gives
                // -50.0, and an odd height of 101 gives -50.5, because the division is in Float.
                layer.translationY = -((captured as ImageBitmap).height / 2.0F)
                Unit
            }

            19 -> {
                val manager = value as PushMessageManager
                // The roles are reversed here: the argument is the manager, and the message to
                // handle is the captured value.
                manager.handleMessage(captured as RemoteMessage)
                Unit
            }

            20 -> {
                val status = value as InitializationStatus
                val message = ActionFactory(status, 24)
                val registrar = captured as NotificationController
                logInfo(registrar, message)
                // The token request is asynchronous, and the listener only receives the token if
                // the Firebase task succeeds; this callback returns before that happens.
                FirebaseMessaging.getInstance().token.addOnSuccessListener(TokenListener(registrar))
                Unit
            }

            21 -> {
                val editor = value as RegistrationManager.Editor
                val settings = captured as MarketingNotificationPreference
                // Ordinal 0 adds the tag and ordinal 1 removes it; any other ordinal throws. The
                // system tag is always edited before the marketing tag.
                when (settings.system.ordinal) {
                    0 -> editor.addTag("SysNotifications")
                    1 -> editor.removeTag("SysNotifications")
                    else -> throw NoWhenBranchMatchedException()
                }
                when (settings.marketing.ordinal) {
                    0 -> editor.addTag("MktNotifications")
                    1 -> editor.removeTag("MktNotifications")
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            26 -> {
                val input = value as Event
                val flow = captured as ConnectionFeature
                // A null result means the event caused no transition. Otherwise it is whatever
                // skipSameType returns for the target state.
                var result: Any? = null
                if (input is DataEventThree) {
                    // Only the stop action (stop and close) changes the machine; other user
                    // actions leave the result null.
                    when ((input.payload as? AppStatus)?.userAction) {
                        ParkingCommand.STOP -> result = flow.skipSameType(StateG())
                        else -> {}
                    }
                } else if (input is DataEventOne && input.payload is ConnectionData) {
                    val payload = input.payload
                    when ((payload as? ConnectionData)?.state) {
                        null -> {}
                        ConnectionState2.DISCONNECTED -> result = flow.skipSameType(StateG())
                        ConnectionState2.INIT -> {
                            val currentStep = flow.currentState
                            // INIT resets to StateG only outside the awaiting-pairing, connecting
                            // and connected steps (StateD, StateE, StateF). A fresh INIT arriving
                            // mid-connection therefore does not undo progress.
                            if (currentStep !is StateD &&
                                currentStep !is StateE &&
                                currentStep !is StateF
                            ) {
                                result = flow.skipSameType(StateG())
                            }
                        }
                        ConnectionState2.ERROR -> {
                            // Failed and timed-out connections move to a failure step only when a
                            // real failure reason is attached; without one the flow stays put.
                            val reason = (payload as? ConnectionData)?.connectionErrorStatus
                            if (reason != null) {
                                result = flow.skipSameType(ConnectionErrorState(reason))
                            }
                        }
                        else -> {}
                    }
                } else if (input is DataEventOne) {
                    // A payload that is not a ConnectionState casts to null and leaves the result
                    // null, as do states not listed here.
                    when (input.payload as? ConnectionState) {
                        ConnectionState.AWAITING_PAIRING -> result = flow.skipSameType(StateD())
                        ConnectionState.CONNECTING -> result = flow.skipSameType(StateE())
                        ConnectionState.CONNECTED -> result = flow.skipSameType(StateF())
                        else -> {}
                    }
                }
                result
            }

            else -> throw IllegalArgumentException("Unknown case index $caseIndex")
        }
    }
}
