package util

import app.vehicle.delivery.Vin
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Moshi adapters for the web shop's token (app.jwt): a [Vin] is written as its plain string, the other Kotlin
 * models as [CustomAdapterFactory] writes them (by reflection); any other type is left to the adapters added
 * after it.
 */
class JsonAdapterFactory : JsonAdapter.Factory {
    private val models = CustomAdapterFactory()

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? =
        if (Types.getRawType(type) == Vin::class.java) VinAdapter.nullSafe() else models.create(type, annotations, moshi)

    /** A VIN as its 17-character string. */
    private object VinAdapter : JsonAdapter<Vin>() {
        override fun fromJson(reader: JsonReader): Vin = Vin(reader.nextString())

        override fun toJson(writer: JsonWriter, value: Vin?) {
            writer.value(value?.value)
        }
    }
}
