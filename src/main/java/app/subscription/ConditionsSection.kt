/*
 * Holds an optional title and disclaimer, a list of Condition items and a confirmation flag. It
 * moves them between Android parcels and the format handled by ConditionsSectionSerializer.
 * Parceling writes the list length, then each condition inline, then the remaining fields in
 * serial order; hashCode and toString follow that same order.
 */
package app.subscription

import android.os.Parcel
import android.os.Parcelable
import creators.IndexedParcelableCreator
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = ConditionsSectionSerializer::class)
data class ConditionsSection(

	val disclaimer: String?,

	val title: String?,

	val conditions: ArrayList<Condition>,

	val showInTariffConfirmation: Boolean
) : Parcelable {

	companion object {
		// Element serializers by descriptor index; only conditions needs its own
		@JvmField
		val serializers: Array<KSerializer<*>?> = arrayOf(
			ListSerializer(ConditionSerializer),
			null,
			null,
			null,
		)

		/**
		 * The creator is built with index 23, and whatever reads the parcel back must consume
		 * values in exactly the order writeToParcel writes them.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<ConditionsSection> = IndexedParcelableCreator(23)
	}

	override fun describeContents() = 0

	// Fields are combined in serial order, not in constructor order
	override fun hashCode(): Int {
		// Example: empty conditions, null texts and false give 1, then 31, then 31*31+1237 = 2198,
		// then 2198*31 = 68138.
		var result = conditions.hashCode()
		result = result * 31 + (disclaimer?.hashCode() ?: 0)
		result = result * 31 + showInTariffConfirmation.hashCode()
		result = result * 31 + (title?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String =
		"ConditionsSection(conditions=$conditions, disclaimer=$disclaimer, " +
			"showInTariffConfirmation=$showInTariffConfirmation, title=$title)"

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.apply {
			// The count comes first so a reader knows how many conditions follow; each condition
			// is written inline through its own writeToParcel, with no class name.
			writeInt(conditions.size)
			for (condition in conditions) {
				condition.writeToParcel(this, flags)
			}
			writeString(disclaimer)
			writeInt(if (showInTariffConfirmation) 1 else 0);
			writeString(title)
		}
	}
}
