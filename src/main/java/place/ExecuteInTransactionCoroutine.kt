/*
 * Clears the stored preferences by calling deleteAll on the DAO, which is fetched from the
 * repository on each call.
 */
package place

class ExecuteInTransactionCoroutine(private val repo: ItemRepository) {
    suspend operator fun invoke() = repo.dao.get().deleteAll()
}
