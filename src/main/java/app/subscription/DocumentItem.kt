/*
 * Describes a tariff: id, name, legal disclaimers, a monthly fee as a Quantity, a summary list of
 * Condition and a detail list of ConditionsSection, two usage flags, a PDF link label, and an
 * optional promotion text and description. TariffSerializer decodes it through the first
 * constructor with a seen bitmask and takes the list serializers from fieldSerializers; app code
 * uses the second constructor. equals and hashCode cover all eleven fields, toString labels the
 * object Tariff, and writeToParcel flattens nested values in a fixed order.
 */
package app.subscription

import android.os.Parcel
import android.os.Parcelable
import app.alerts.AlertUtil
import app.format.ValueHelpers
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Serializable(with = TariffSerializer::class)
class DocumentItem : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentItem> = TariffCreator(0)

        /**
         * Indexed by descriptor element index, with length 11: only slots 2, 4 and 5 (the three
         * lists) hold serializers. TariffSerializer reads exactly those slots with !! or unchecked
         * casts, so the positions must stay aligned with the descriptor.
         */
        @JvmField
        val fieldSerializers: Array<KSerializer<*>?> = arrayOf<KSerializer<*>?>(null, null, ListSerializer(String.serializer()), null, ListSerializer(ConditionSerializer), ListSerializer(ConditionsSectionSerializer), null, null, null, null, null)
    }

    val canBeUsedForFollowUp: Boolean
    val canBeUsedForUpgrade: Boolean
    val conditionsDetails: List<ConditionsSection>
    val conditionsSummary: List<Condition>
    val description: String?
    val id: String
    val legalDisclaimers: List<String>
    val localizedPdfLinkLabel: String
    val name: String
    val promotionText: String?
    val subscriptionMonthlyFee: Quantity

    // Used by the serializer; each bit of seen marks a decoded field.
    constructor(seen: Int, id: String?, name: String?, legalDisclaimers: List<String>?, subscriptionMonthlyFee: Quantity?, conditionsSummary: List<Condition>?, conditionsDetails: List<ConditionsSection>?, canBeUsedForUpgrade: Boolean, canBeUsedForFollowUp: Boolean, localizedPdfLinkLabel: String?, promotionText: String?, description: String?) {
        // Mask 511 sets bits 0 through 8, the nine required fields (1 + 2 + ... + 256). If
        // legalDisclaimers is absent, seen lacks 4, e.g. 507 and 511 = 507, and the call throws.
        if (511 != (seen and 511)) {
            throwMissingFieldException(seen, 511, TariffSerializer.descriptor)
        }
        this.id = id!!
        this.name = name!!
        this.legalDisclaimers = legalDisclaimers!!
        this.subscriptionMonthlyFee = subscriptionMonthlyFee!!
        this.conditionsSummary = conditionsSummary!!
        this.conditionsDetails = conditionsDetails!!
        this.canBeUsedForUpgrade = canBeUsedForUpgrade
        this.canBeUsedForFollowUp = canBeUsedForFollowUp
        this.localizedPdfLinkLabel = localizedPdfLinkLabel!!
        // Bits 512 and 1024 mark the optional strings: seen = 511 leaves both null, while seen =
        // 1535 keeps both decoded values.
        if ((seen and 512) == 0) {
            this.promotionText = null
        } else {
            this.promotionText = promotionText
        }
        if ((seen and 1024) == 0) {
            this.description = null
        } else {
            this.description = description
        }
    }

    /**
     * Takes ArrayList parameters but stores them as List; equality still compares list contents
     * element by element.
     */
    constructor(id: String, name: String, legalDisclaimers: ArrayList<String>, subscriptionMonthlyFee: Quantity, conditionsSummary: ArrayList<Condition>, conditionsDetails: ArrayList<ConditionsSection>, canBeUsedForUpgrade: Boolean, canBeUsedForFollowUp: Boolean, localizedPdfLinkLabel: String, promotionText: String?, description: String?) {
        this.id = id
        this.name = name
        this.legalDisclaimers = legalDisclaimers
        this.subscriptionMonthlyFee = subscriptionMonthlyFee
        this.conditionsSummary = conditionsSummary
        this.conditionsDetails = conditionsDetails
        this.canBeUsedForUpgrade = canBeUsedForUpgrade
        this.canBeUsedForFollowUp = canBeUsedForFollowUp
        this.localizedPdfLinkLabel = localizedPdfLinkLabel
        this.promotionText = promotionText
        this.description = description
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DocumentItem) {
            return false
        }
        val documentItem = other
        if (this.id != documentItem.id) {
            return false
        }
        if (this.name != documentItem.name) {
            return false
        }
        if (this.legalDisclaimers != documentItem.legalDisclaimers) {
            return false
        }
        if (this.subscriptionMonthlyFee != documentItem.subscriptionMonthlyFee) {
            return false
        }
        if (this.conditionsSummary != documentItem.conditionsSummary) {
            return false
        }
        if (this.conditionsDetails != documentItem.conditionsDetails) {
            return false
        }
        if (this.canBeUsedForUpgrade != documentItem.canBeUsedForUpgrade) {
            return false
        }
        if (this.canBeUsedForFollowUp != documentItem.canBeUsedForFollowUp) {
            return false
        }
        if (this.localizedPdfLinkLabel != documentItem.localizedPdfLinkLabel) {
            return false
        }
        if (this.promotionText != documentItem.promotionText) {
            return false
        }
        return this.description == documentItem.description
    }

    /**
     * Folds id, name, legalDisclaimers, the fee, both lists, both flags and the label with
     * multiplier 31 through the ValueHelpers helpers, then adds promotionText, and adds
     * description last; each null optional contributes 0.
     */
    override fun hashCode(): Int {
        val combineStringHash: Int
        val hashCode = this.description?.hashCode() ?: 0
        val combineStringHash2 = (this.localizedPdfLinkLabel.hashCode() + ValueHelpers.combineBooleanHash(ValueHelpers.combineBooleanHash(ValueHelpers.combineListHash(ValueHelpers.combineListHash((this.subscriptionMonthlyFee.hashCode() + ValueHelpers.combineListHash((this.name.hashCode() + this.id.hashCode() * 31) * 31, 31, this.legalDisclaimers)) * 31, 31, this.conditionsSummary), 31, this.conditionsDetails), 31, this.canBeUsedForUpgrade), 31, this.canBeUsedForFollowUp)) * 31
        val promotionText = this.promotionText
        if (promotionText == null) {
            combineStringHash = 0
        } else {
            combineStringHash = promotionText.hashCode()
        }
        // With both optional fields null, the result is 31 times the folded value of the first
        // nine fields.
        return hashCode + ((combineStringHash2 + combineStringHash) * 31)
    }

    override fun toString(): String {
        // The text is labelled Tariff, not DocumentItem.
        val sb = StringBuilder("Tariff(id=")
        sb.append(this.id)
        sb.append(", name=")
        sb.append(this.name)
        sb.append(", legalDisclaimers=")
        sb.append(this.legalDisclaimers)
        sb.append(", subscriptionMonthlyFee=")
        sb.append(this.subscriptionMonthlyFee)
        sb.append(", conditionsSummary=")
        sb.append(this.conditionsSummary)
        sb.append(", conditionsDetails=")
        sb.append(this.conditionsDetails)
        sb.append(", canBeUsedForUpgrade=")
        sb.append(this.canBeUsedForUpgrade)
        sb.append(", canBeUsedForFollowUp=")
        sb.append(this.canBeUsedForFollowUp)
        sb.append(", localizedPdfLinkLabel=")
        sb.append(this.localizedPdfLinkLabel)
        sb.append(", promotionText=")
        sb.append(this.promotionText)
        sb.append(", description=")
        // The description and the closing parenthesis go through AlertUtil.appendStringsAndBuild,
        // which returns the finished string.
        return AlertUtil.appendStringsAndBuild(sb, this.description, ")")
    }

    /**
     * The parcel layout, in order, is: id, name, disclaimers, fee, summary, details, the two flags
     * as ints, label, promotionText, description. A reader must follow the same sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.name)
        dest.writeStringList(this.legalDisclaimers)
        this.subscriptionMonthlyFee.writeToParcel(dest, flags)
        // Each object list is written as its size followed by every element's own writeToParcel,
        // so a reader takes the count first to know how many elements follow; an empty list writes
        // just 0.
        dest.writeInt(this.conditionsSummary.size)
        val conditions = this.conditionsSummary.iterator()
        while (conditions.hasNext()) {
            conditions.next().writeToParcel(dest, flags)
        }
        dest.writeInt(this.conditionsDetails.size)
        val sections = this.conditionsDetails.iterator()
        while (sections.hasNext()) {
            sections.next().writeToParcel(dest, flags)
        }
        dest.writeInt(if (this.canBeUsedForUpgrade) 1 else 0)
        dest.writeInt(if (this.canBeUsedForFollowUp) 1 else 0)
        dest.writeString(this.localizedPdfLinkLabel)
        // Parcel.writeString accepts null, so the optional strings need no separate presence flag.
        dest.writeString(this.promotionText)
        dest.writeString(this.description)
    }
}
