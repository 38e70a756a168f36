package serialization

import org.json.JSONObject

/**
 * A value that writes itself as a JSON object, e.g. for logs and analytics.
 */
interface JsonSerializable {
    fun serialize(): JSONObject
}
