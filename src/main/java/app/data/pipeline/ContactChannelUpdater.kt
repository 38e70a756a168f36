package app.data.pipeline

import cz.prinenix.api.bff.v1.ContactChannelDto
import cz.prinenix.api.bff.v1.UserApi

class ContactChannelUpdater(
    private val dataSource: PipelineConfig,
    private val contactChannel: String
) {

    /**
     * The channel string is wrapped unchanged into the DTO sent to the API.
     */
    suspend operator fun invoke() = run {
        val userApi = dataSource.config.loadNext() as UserApi
        userApi.updatePreferredContactChannel(ContactChannelDto(contactChannel))
    }
}
