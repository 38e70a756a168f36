/*
 * Passes the given field name on to regionPicker's handleLookup call.
 */
package app.contact

internal suspend fun MainScreenViewModel.RemoveFieldCoroutine(fieldName: String) {
    regionPicker.handleLookup(fieldName)
}
