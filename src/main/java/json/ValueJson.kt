package json

import org.json.JSONObject
import serialization.ValueSerializable

/**
 * The JSON form of a coded value: its code under the "value" key.
 */
fun ValueSerializable.toJson(): JSONObject = JSONObject().put("value", value)
