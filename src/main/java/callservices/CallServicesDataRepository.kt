package callservices

import app.bridge.createUnsafeLazy
import app.data.flow.MessagesDependencies
import app.dealer.info.CallServicesData
import app.lookup.LookupSource
import app.logging.FileLogger
import app.messages.MessageFormatter
import app.ui9.stackTraceToString
import app.ui9.StateUpdater
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import cz.beldavik.prinenix.library.callservicesdata.data.CallServicesDataDto
import cz.beldavik.prinenix.library.callservicesdata.data.DayOfWeekTypeConverter
import cz.beldavik.prinenix.library.callservicesdata.data.LocalTimeTypeConverter
import cz.beldavik.prinenix.library.callservicesdata.data.toDomain
import org.json.JSONException
import org.json.JSONObject

class CallServicesDataRepository(
    val api: MessagesDependencies
) : LookupSource {

    // The DTO's converters, and its adapters read by reflection: the build generates no Moshi adapters
    val moshi = createUnsafeLazy {
        Moshi.Builder().add(LocalTimeTypeConverter).add(DayOfWeekTypeConverter).add(KotlinJsonAdapterFactory()).build()
    }

    /**
     * Returns only the entries stored before a JSONException or IllegalArgumentException stops the
     * loop; a body that is not a JSON object gives an empty map, and an entry failing after others
     * keeps those earlier keys.
     */
    override suspend fun fetchCallServices(): Map<String, CallServicesData> {
        val rawJson = api.load(EventData.CallServicesData)
        val result = mutableMapOf<String, CallServicesData>()

        try {
            val json = JSONObject(rawJson)

            for (key in json.keys()) {
                val entry = json.getJSONObject(key)
                val mapped = toDomain(parseCallServicesDto(entry.toString()))

                result[key] = mapped
            }
        } catch (e: JSONException) {
            FileLogger.log("*MS:" + StateUpdater.tagOf(this), 4, MessageFormatter.format(stackTraceToString(e)))
        } catch (e: IllegalArgumentException) {
            FileLogger.log("*MS:" + StateUpdater.tagOf(this), 4, MessageFormatter.format(stackTraceToString(e)))
        }

        return result
    }

    fun parseCallServicesDto(json: String): CallServicesDataDto {
        val adapter = moshi.value.adapter<CallServicesDataDto>(
            Types.newParameterizedType(
                CallServicesDataDto::class.java,
                CallServicesDataDto::class.java
            )
        )

        // fromJson gives null for a JSON null document, which becomes IllegalArgumentException and
        // is caught by fetchCallServices.
        return adapter.fromJson(json)
            ?: throw IllegalArgumentException("Unsupported call services data format: $json")
    }
}
