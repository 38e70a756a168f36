package cz.prinenix.api.bff_garage.v2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Status of a vehicle order.
 *
**/
@JsonClass(generateAdapter = false)
enum class OrderStatusDto(val value: kotlin.String) {

	/**
	 * The wire name, value and constant name are identical, so toString, encode and decode all
	 * round-trip.
	 */
	@Json(name = "UNKNOWN") UNKNOWN("UNKNOWN"),
	@Json(name = "ORDER_CONFIRMED") ORDER_CONFIRMED("ORDER_CONFIRMED"),
	@Json(name = "IN_PRODUCTION") IN_PRODUCTION("IN_PRODUCTION"),
	@Json(name = "IN_DELIVERY") IN_DELIVERY("IN_DELIVERY"),
	@Json(name = "TO_HANDOVER") TO_HANDOVER("TO_HANDOVER");

	/**
	 * Returns [value] instead of the enum constant name.
	 */
	override fun toString(): String = value

	companion object {
		/**
		 * Converts the provided [data] to a [String] on success, null otherwise.
		 */
		fun encode(data: kotlin.Any?): kotlin.String? {
			// Anything other than an OrderStatusDto, including a plain string, encodes to null.
			if (data is OrderStatusDto) {
				return "$data"
			}

			return null
		}

		/**
		 * Returns a valid [OrderStatusDto] for [data], null otherwise.
		 *
		 * Matching ignores case.
		 */
		fun decode(data: kotlin.Any?): OrderStatusDto? = data?.let {
			// Example: "in_production" lowercases to match IN_PRODUCTION; an unmatched string or
			// null input returns null.
			val normalizedData = "$it".lowercase()
			val normalizedValues = values().map { value ->
				value to "$value".lowercase()
			}

			normalizedValues.find { (value, normalizedValue) ->
				it == value || normalizedData == normalizedValue
			}?.let { (value, _) ->
				value
			}
		}
	}
}
