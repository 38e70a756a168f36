package app.data.pipeline

import cz.prinenix.api.bff.v1.ContactChannelDto
import cz.prinenix.api.bff.v1.UserApi

class ContactChannelUpdater(
    private val dataSource: PipelineConfig,
    private val contactChannel: String
) {
    /** The same update as the request code builds it, with a third argument it does not read. */
    constructor(dataSource: PipelineConfig, contactChannel: String, @Suppress("UNUSED_PARAMETER") unused: Any?) :
        this(dataSource, contactChannel)

    /**
     * The channel string is wrapped unchanged into the DTO sent to the API.
     */
    suspend operator fun invoke() = run {
        val userApi = dataSource.config.loadNext() as UserApi
        userApi.updatePreferredContactChannel(ContactChannelDto(contactChannel))
    }
}
