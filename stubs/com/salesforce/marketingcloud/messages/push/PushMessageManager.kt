// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud), which Maven Central does not
// serve. It keeps the SDK's shape as the app calls it and keeps the push module's state on the device: the
// configuration, the registration (contact key, tags), the push token and the messages handed to it. No Marketing
// Cloud server can be reached here, so nothing is sent and no campaign message arrives.
package com.salesforce.marketingcloud.messages.push

import com.google.firebase.messaging.RemoteMessage

/** The push token and the campaign messages that reached the device. */
class PushMessageManager {
    var pushToken: String? = null
        private set

    private val messages = mutableListOf<Map<String, String>>()

    /** The campaign messages handled so far (their data), oldest first. */
    val handledMessages: List<Map<String, String>> get() = synchronized(messages) { messages.toList() }

    fun setPushToken(token: String) {
        pushToken = token
    }

    /**
     * Takes a message that Marketing Cloud sent (its data names the sender "SFMC" under "_sid")
     * and answers whether it was one.
     */
    fun handleMessage(message: RemoteMessage): Boolean {
        val data = message.data
        if (data["_sid"] != "SFMC") return false
        synchronized(messages) { messages += data }
        return true
    }

    companion object {
        /** Whether the message came from Marketing Cloud: its data names the sender "SFMC" under "_sid". */
        @JvmStatic
        fun isMarketingCloudPush(message: RemoteMessage): Boolean = message.data["_sid"] == "SFMC"
    }
}
