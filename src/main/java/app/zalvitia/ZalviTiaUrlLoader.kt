package app.zalvitia

class ZalviTiaUrlLoader(private val owner: SessionHolder) {

    suspend operator fun invoke(): String {
        // The API instance comes from the owner's logger on each call.
        val api = owner.logger.loadNext()
        return api.getZalviTiaUrl()
    }
}
