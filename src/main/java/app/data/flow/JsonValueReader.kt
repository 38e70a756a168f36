/*
 * Looks up one record per flow key and converts it to an untyped value, a long, a string, or a
 * list of strings. Every loader goes through loadRecordValue, so each call fetches the
 * repository's next Records afresh instead of reusing an earlier one. The string-list loader
 * parses the stored string as a JSON array.
 */
package app.data.flow

import android.content.res.Resources
import flow.FlowDomain
import records.RecordValue
import repository.RecordRepository
import java.io.Serializable
import org.json.JSONArray

class JsonValueReader(
    resources: Resources,
    private val source: RecordRepository
) {

    suspend fun loadItem(flow: FlowDomain): Any? {
        val value = loadRecordValue(flow)
        return value.asValue()
    }

    suspend fun loadRecordValue(flow: FlowDomain): RecordValue {
        return source.loadNext<records.Records>().values[flow.key]
    }

    suspend fun loadTimestamp(
        flow: FlowDomain
    ): Long = loadRecordValue(flow).asLong()

    suspend fun loadName(flow: FlowDomain): String {
        val k = loadRecordValue(flow)
        return k.asString()
    }

    /** The stored string under [flow], as the version gate reads it. */
    suspend fun getString(flow: FlowDomain): String = loadName(flow)

    /** The stored list under [flow] (a JSON array of strings), as the blacklist fetcher reads it. */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchBlacklist(flow: FlowDomain): List<String?> = loadStringList(flow) as List<String?>

     suspend fun loadStringList(flow: FlowDomain): Serializable {
        // The stored string must be a JSON array, or the JSONArray constructor throws
        // JSONException.
        val json = JSONArray(loadName(flow))
        val result = ArrayList<String>()
        var index = 0
        val count = json.length()
        while (index < count) {
            val value = json.getString(index)
            result.add(value)
            index++
        }
        // An empty array "[]" yields an empty list, returned as a Serializable ArrayList.
        return result
    }

}
