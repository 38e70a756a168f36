package app.ui9

import app.charging4.ChargeModeState
import app.charging4.ChargingSection
import org.json.JSONException
import org.json.JSONObject
import store.KeyValueMap
import store.Pair2
import java.util.Date

/**
 * Class with utility functions to solve simple, recurrent issues.
 */
object JsonUtils {
    /**
     * True when any charge mode falls into the given section; ordinals 0, 4, 5 and 6 count as
     * Type, 1 to 3 as Time, and others throw.
     */
    internal fun containsType(state: ChargeModeState, section: ChargingSection): Boolean {
        var contain = false
        if (state.chargeModes.isNotEmpty()) {
            state.chargeModes.forEach {
                val sectionFallback = when (it.ordinal) {
                    0,
                    4,
                    5,
                    6 -> ChargingSection.Type
                    1,
                    2,
                    3 -> ChargingSection.Time
                    else -> throw NoWhenBranchMatchedException()
                }

                if (sectionFallback == section) {
                    contain = true
                    // This return only ends the current lambda call, so the loop continues over
                    // the remaining modes; the result is unchanged once true.
                    return@forEach
                }
            }
        }
        return contain
    }
    /**
     * Method getIntAtPath
     *
     * Retrieves an int below the "version" key, following the given nested keys.
     *
     * @param name the nested keys, the last one naming the int
     * @return the int that corresponds to that json tag
     */
    @Throws(JSONException::class)
    fun JSONObject.getIntAtPath(vararg name: String): Int {
        // With no keys the int is read straight from "version"; otherwise "version" must be an
        // object and the keys are walked below it.
        val value: Int? = if (name.isEmpty()) {
            getInt("version")
        } else {
            var nested = opt("version")?.takeIf { it != JSONObject.NULL }?.let {
                it as? JSONObject ?: throw JSONException("version is not a JSONObject")
            }
            var index = 0
            // Every key but the last must name an object; a missing or null level ends the walk
            // with null, which becomes the not-found exception.
            while (nested != null && index < name.size - 1) {
                nested = when (val nextLevel = nested.opt(name[index])) {
                    is JSONObject -> nextLevel
                    JSONObject.NULL, null -> null
                    else -> throw JSONException("${name[index]} is not a JSONObject")
                }
                index++
            }
            // The last key is read with getInt, which throws if the key is absent rather than
            // returning null.
            nested?.getInt(name.last())
        }
        return value ?: throw JSONException("version,${name.joinToString(",")} not found.")
    }

    /**
     * Method getLongAtPath
     *
     * Retrieves a long below the "keyId" key, following the given nested keys.
     *
     * @param name the nested keys, the last one naming the long
     * @return the long that corresponds to that json tag
     */
    @Throws(JSONException::class)
    fun JSONObject.getLongAtPath(vararg name: String): Long {
        // Same walk as getIntAtPath but rooted at "keyId"; for example keys ("a", "b") read
        // keyId.a.b as a long.
        val value: Long? = if (name.isEmpty()) {
            getLong("keyId")
        } else {
            var nested = opt("keyId")?.takeIf { it != JSONObject.NULL }?.let {
                it as? JSONObject ?: throw JSONException("keyId is not a JSONObject")
            }
            var index = 0
            while (nested != null && index < name.size - 1) {
                nested = when (val nextLevel = nested.opt(name[index])) {
                    is JSONObject -> nextLevel
                    JSONObject.NULL, null -> null
                    else -> throw JSONException("${name[index]} is not a JSONObject")
                }
                index++
            }
            nested?.getLong(name.last())
        }
        return value ?: throw JSONException("keyId,${name.joinToString(",")} not found.")
    }

    /**
     * Method buildLinkedMap
     *
     * Collects the given pairs, in their order, into a map.
     *
     * @param pairs the key and value pairs
     * @return the map built from the pairs
     */
    fun buildLinkedMap(
        vararg pairs: Pair2
    ): KeyValueMap {
        val pairArray = pairs.map {
            Pair(it.key, it.value)
        }.toTypedArray()

        // A linked map keeps the pairs in the order given; a repeated key keeps its first position
        // but takes the last value.
        return KeyValueMap(linkedMapOf(*pairArray))
    }

    /**
     * Method getStringAtPath
     *
     * Retrieves a string for a json key that can be nested within multiple objects.
     * Numbers, booleans and dates are returned as their string form.
     *
     * @param rootPath the top level key
     * @param additionalKeys the nested keys below the top level key
     * @return the string that corresponds to that json tag
     */
    @Throws(JSONException::class)
    fun JSONObject.getStringAtPath(rootPath: String, vararg additionalKeys: String): String {
        // With no extra keys the value is taken directly from rootPath; a JSON null there counts
        // as not found.
        val value: Any? = if (additionalKeys.isEmpty()) {
            opt(rootPath)
        } else {
            var nested = opt(rootPath)?.takeIf { it != JSONObject.NULL }?.let {
                it as? JSONObject ?: throw JSONException("$rootPath is not a JSONObject")
            }
            var index = 0
            while (nested != null && index < additionalKeys.size - 1) {
                nested = when (val nextLevel = nested.opt(additionalKeys[index])) {
                    is JSONObject -> nextLevel
                    JSONObject.NULL, null -> null
                    else -> throw JSONException("${additionalKeys[index]} is not a JSONObject")
                }
                index++
            }
            nested?.opt(additionalKeys.last())
        }
        // Numbers, booleans and dates become their toString form, so 3 becomes "3"; objects and
        // arrays throw instead.
        val text = value?.takeIf { it != JSONObject.NULL }?.let { any ->
            when (any) {
                is String -> any
                is Number,
                is Boolean,
                is Date -> any.toString()
                else -> throw JSONException("$rootPath,${additionalKeys.joinToString(",")} no String, Number, Boolean or Date.")
            }
        }
        return text ?: throw JSONException("$rootPath,${additionalKeys.joinToString(",")} not found.")
    }
}
