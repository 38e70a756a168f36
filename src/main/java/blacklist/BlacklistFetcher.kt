package blacklist

import app.config.BlacklistRequest
import app.data.flow.MessagesDependencies
import app.logging.FileLogger
import app.messages.MessageFormatter
import app.ui9.StateUpdater
import org.json.JSONException

class BlacklistFetcher(private val repository: MessagesDependencies) {

    /** The stored settings the version gate reads its other values from (the same reader). */
    val configSource: MessagesDependencies get() = repository

    /**
     * The fetch itself is not caught, so any error other than JSONException reaches the caller.
     */
    suspend fun fetchBlacklistedVersions(): List<String?> {
        return try {
            repository.fetchBlacklist(BlacklistRequest.BlacklistedVersions)
        } catch (e: JSONException) {
            // A JSON error is logged at level 4 and treated as an empty blacklist.
            FileLogger.log("*MS:" + StateUpdater.tagOf(this), 4, MessageFormatter.of(e.message.toString()))
            emptyList()
        }
    }

    /** The same fetch under the name its resumption frame (FlowStateContinuation) re-enters it by. */
    suspend fun fetch(): List<String?> = fetchBlacklistedVersions()
}
