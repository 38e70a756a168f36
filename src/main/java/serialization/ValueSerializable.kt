package serialization

import json.toJson
import org.json.JSONObject

/**
 * A value known by its integer code; it is written as `{"value": code}`.
 */
interface ValueSerializable : JsonSerializable {
    val value: Int

    override fun serialize(): JSONObject = toJson()
}
