/*
 * Parses an async message into an event only when its version equals 1; a null message gives null,
 * and other versions throw.
 */
package app.trip.auth

import app.config.AsyncMessage
import cz.beldavik.prinenix.library.asyncevent.data.AsyncEventDto
import cz.beldavik.prinenix.library.asyncevent.data.VersionDto

internal val version = VersionDto(1)

fun AsyncMessage.parseAsyncEvent(): AsyncEventDto? =
    if (this.message == null) {
        null
    } else if (getMoshi().adapter(VersionDto::class.java).fromJson(this.message) == version) {
        getMoshi().adapter(AsyncEventDto::class.java).fromJson(this.message)
    } else {
        throw IllegalArgumentException("Unsupported message version.")
    }
