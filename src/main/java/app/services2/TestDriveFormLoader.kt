/*
 * Returns the test drive form definition from the API instance supplied by the store's loadNext.
 */
package app.services2

import cz.prinenix.api.bff_test_drive.v2.TestDriveApi

class TestDriveFormLoader(
    private val repo: TripDataSource
) {

    suspend fun load(): Any? {
        val api = repo.store.loadNext() as TestDriveApi
        return api.getFormDefinition()
    }
}
