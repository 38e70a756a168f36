/*
 * Loads the UserApi from the pipeline config and deletes the user with the given id.
 */
package app.data.pipeline

import cz.prinenix.api.bff.v1.UserApi

class UserDeleter(
    private val dataSource: PipelineConfig,
    private val userId: String
) {

    suspend operator fun invoke() = run {
        val userApi = dataSource.config.loadNext() as UserApi
        userApi.deleteUser(userId)
    }
}
