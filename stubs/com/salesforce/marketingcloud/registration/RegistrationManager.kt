// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud), which Maven Central does not
// serve. It keeps the SDK's shape as the app calls it and keeps the push module's state on the device: the
// configuration, the registration (contact key, tags, attributes), the push token and the messages handed to it. No Marketing
// Cloud server can be reached here, so nothing is sent and no campaign message arrives.
package com.salesforce.marketingcloud.registration

/**
 * The device's registration: contact key, tags and attributes (the contact's key-value data that
 * campaigns select on). With delayed registration the device counts as registered only once a
 * contact key is committed.
 */
class RegistrationManager(private val delayUntilContactKey: Boolean) {
    var contactKey: String? = null
        private set
    private val tagSet = linkedSetOf<String>()
    private val attributeMap = linkedMapOf<String, String>()

    val tags: Set<String> get() = synchronized(tagSet) { tagSet.toSet() }
    val attributes: Map<String, String> get() = synchronized(attributeMap) { attributeMap.toMap() }
    val isRegistered: Boolean get() = !delayUntilContactKey || contactKey != null

    fun edit(): Editor = Editor()

    /** Changes that take effect together on [commit]. */
    inner class Editor {
        private var key: String? = null
        private val added = mutableSetOf<String>()
        private val removed = mutableSetOf<String>()
        private val setAttributes = linkedMapOf<String, String>()
        private val clearedAttributes = mutableSetOf<String>()

        fun setContactKey(value: String): Editor = apply { key = value }
        fun addTag(tag: String): Editor = apply { added += tag; removed -= tag }
        fun removeTag(tag: String): Editor = apply { removed += tag; added -= tag }
        fun setAttribute(key: String, value: String): Editor = apply { setAttributes[key] = value; clearedAttributes -= key }
        fun clearAttribute(key: String): Editor = apply { clearedAttributes += key; setAttributes -= key }

        fun commit(): Boolean {
            key?.let { if (it.isBlank()) return false; contactKey = it }
            synchronized(tagSet) {
                tagSet += added
                tagSet -= removed
            }
            synchronized(attributeMap) {
                attributeMap += setAttributes
                attributeMap -= clearedAttributes
            }
            return true
        }
    }
}
