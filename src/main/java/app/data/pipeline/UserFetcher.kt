package app.data.pipeline

import cz.prinenix.api.bff.v1.UserApi
import kotlin.coroutines.Continuation

class UserFetcher(
    private val dataSource: PipelineConfig
) {
    /** Java's form (app.userprofile.CollectAction): the completion of the merged lambda it was is not kept. */
    constructor(dataSource: PipelineConfig, completion: Continuation<*>?) : this(dataSource)

    /**
     * Returns the API's current user without touching the local DAO.
     */
    suspend operator fun invoke() = run {
        val userApi = dataSource.config.loadNext() as UserApi
        userApi.getUser()
    }
}
