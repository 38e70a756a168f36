/*
 * Passes the given field name on to stateRepository's handleLink call.
 */
package app.contact

internal suspend fun ContactFormViewModel.ClearFieldCoroutine(fieldName: String) {
    stateRepository.handleLink(fieldName)
}
