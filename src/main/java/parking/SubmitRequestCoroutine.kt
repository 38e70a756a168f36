/*
 * Forwards an ErrorResult request to the session repository's submit.
 */
package parking

import app.flow3.ErrorResult

private suspend fun EvraNexViewModel.submitRequestCoroutine(request: ErrorResult): Unit {
    sessionRepository.submit(request)
}
