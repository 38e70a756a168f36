/*
 * An optional phone and website compared by value through hand-written equals, hashCode and
 * toString.
 */
package app.poi

class ContactState(
	val phone: String?,
	val website: WebsiteState?,
) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is ContactState) return false

		if (phone != other.phone) return false
		if (website != other.website) return false

		return true
	}

	override fun hashCode(): Int {
		// A null phone or website contributes 0 to the hash, so the all-null state hashes to 0.
		var result: Int = phone.hashCode()
		result = 31 * result + website.hashCode()
		return result
	}

	override fun toString(): String = "ContactState(phone=$phone, website=$website)"
}
