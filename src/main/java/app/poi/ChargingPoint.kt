/*
 * A charging point's name and status as a value; two points are equal only when both fields match.
 */
package app.poi

class ChargingPoint(
	val name: String,
	val status: String,
) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is ChargingPoint) return false

		if (name != other.name) return false
		if (status != other.status) return false

		return true
	}

	override fun hashCode(): Int {
		var result: Int = name.hashCode()
		// Hash is 31 times the name hash plus the status hash.
		result = 31 * result + status.hashCode()
		return result
	}

	override fun toString(): String = "ChargingPoint(name=$name, status=$status)"
}
