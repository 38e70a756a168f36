/*
 * Suspending call that returns QuadaRiaRepository.hasProfile for the id fixed at construction.
 */
package app.flow10

import app.charging8.QuadaRiaRepository

class FetchStringContinuation(
    private val repository: QuadaRiaRepository,
    private val id: String
) {

    suspend operator fun invoke() = repository.hasProfile(id)
}
