package cz.prinenix.api.bff_car_configurator.v3.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.UUID

/**
 * UUID.fromString throws on text that is not a UUID, so a bad id fails the whole parse.
 */
internal class UUIDAdapter {
    @FromJson
    fun fromJson(s: String): UUID {
        return UUID.fromString(s)
    }

    @ToJson
    fun toJson(uuid: UUID): String {
        return uuid.toString()
    }
}
