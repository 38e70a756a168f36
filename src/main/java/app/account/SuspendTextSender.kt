/*
 * Holds one text and passes it to the owner's listFilter string update when sent.
 */
package app.account

class SuspendTextSender(
    private val owner: BadgeListViewModel,
    private val text: String
) {

    suspend fun send() {
        owner.listFilter.handleStringUpdate(text)
    }
}
