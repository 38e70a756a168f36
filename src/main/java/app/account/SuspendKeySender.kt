/*
 * Holds one key and passes it to the owner's listSorter lookup when sent.
 */
package app.account

class SuspendKeySender(
    private val owner: BadgeListViewModel,
    private val key: String
) {

    suspend fun send() {
        owner.listSorter.handleLookup(key)
    }
}
