// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud), which Maven Central does not
// serve. It keeps the SDK's shape as the app calls it and keeps the push module's state on the device: the
// configuration, the registration (contact key, tags), the push token and the messages handed to it. No Marketing
// Cloud server can be reached here, so nothing is sent and no campaign message arrives.
package com.salesforce.marketingcloud.registration

/**
 * The device's registration: contact key and tags. With delayed registration the device counts as
 * registered only once a contact key is committed.
 */
class RegistrationManager(private val delayUntilContactKey: Boolean) {
    var contactKey: String? = null
        private set
    private val tagSet = linkedSetOf<String>()

    val tags: Set<String> get() = synchronized(tagSet) { tagSet.toSet() }
    val isRegistered: Boolean get() = !delayUntilContactKey || contactKey != null

    fun edit(): Editor = Editor()

    /** Changes that take effect together on [commit]. */
    inner class Editor {
        private var key: String? = null
        private val added = mutableSetOf<String>()
        private val removed = mutableSetOf<String>()

        fun setContactKey(value: String): Editor = apply { key = value }
        fun addTag(tag: String): Editor = apply { added += tag; removed -= tag }
        fun removeTag(tag: String): Editor = apply { removed += tag; added -= tag }

        fun commit(): Boolean {
            key?.let { if (it.isBlank()) return false; contactKey = it }
            synchronized(tagSet) {
                tagSet += added
                tagSet -= removed
            }
            return true
        }
    }
}
