/*
 * Passes the given field name on to mapLayer's handleStringUpdate call.
 */
package app.contact

internal suspend fun MainScreenViewModel.SaveFieldCoroutine(fieldName: String) {
    mapLayer.handleStringUpdate(fieldName)
}
