/*
 * Chooses between a charging-record deserializer and a month-item deserializer from the string in
 * a JSON object's "type" field, with two naming schemes selected by variant.
 */
package charging.history

import welvivia.models.ChargingRecordItem
import welvivia.models.MonthItem
import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

// Picks the concrete serializer from the "type" field of the JSON object
class SealedSerializer(baseClass: KClass<Any>, private val variant: Int): JsonContentPolymorphicSerializer<Any>(baseClass) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<Any> {
        // Variant 0 expects "charging_record" and uses the charging.history types. Any other
        // variant expects "chargingRecord" and uses the welvivia.models ones.
        if (variant == 0) {
            // A missing type or any other value falls back to the month item. An element that is
            // not an object, or a type that is not a primitive, throws.
            return if (element.jsonObject["type"]?.let { it.jsonPrimitive.content } == "charging_record") {
                charging.history.ChargingRecordItem.serializer()
            } else {
                charging.history.MonthItem.serializer()
            }
        } else {
            return if (element.jsonObject["type"]?.let { it.jsonPrimitive.content } == "chargingRecord") {
                ChargingRecordItem.Companion.serializer()
            } else {
                welvivia.models.MonthItemSerializer
            }
        }
    }
}
