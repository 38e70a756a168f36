package app.status.data

import app.logging.FileLogger
import app.messages.MessageFormatter
import java.net.URL

/**
 * The receiver form of openUrl, as the status mapper calls it: hands the parsed URL to onUrl; a malformed URL,
 * or a failure thrown by onUrl, is logged and not rethrown.
 */
fun String.openUrl(onUrl: (URL) -> Unit) {
    runCatching {
        onUrl(URL(this))
    }.onFailure {
        FileLogger.log("*MS:VehicleStatusMapper", 4, MessageFormatter.format("${it.message}: $this"))
    }
}
