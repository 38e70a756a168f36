package app.data.pipeline

import cz.prinenix.api.bff.v1.UserApi

class UserFetcher(
    private val dataSource: PipelineConfig
) {

    /**
     * Returns the API's current user without touching the local DAO.
     */
    suspend operator fun invoke() = run {
        val userApi = dataSource.config.loadNext() as UserApi
        userApi.getUser()
    }
}
