/*
 * Wraps one repository fetch for a fixed id and status as a no-argument suspend function that
 * returns the fetch result.
 */
package app.flowbinding

import app.repository.Repository

class FetchCoroutine(
    val repository: Repository,
    val id: String,
    val status: String
) : suspend () -> Result<Any?> {

    override suspend fun invoke(): Result<Any?> = repository.fetch(id, status)
}
