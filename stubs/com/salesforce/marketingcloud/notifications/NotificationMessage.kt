// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud), which Maven Central does not
// serve. It keeps the SDK's shape as the app calls it and keeps the push module's state on the device: the
// configuration, the registration (contact key, tags), the push token and the messages handed to it. No Marketing
// Cloud server can be reached here, so nothing is sent and no campaign message arrives.
package com.salesforce.marketingcloud.notifications

/** A campaign message as the notification hooks see it. */
class NotificationMessage(
    private val id: String,
    private val alert: String,
    private val title: String?,
    private val url: String?,
) {
    fun id(): String = id
    fun alert(): String = alert
    fun title(): String? = title
    fun url(): String? = url
}
