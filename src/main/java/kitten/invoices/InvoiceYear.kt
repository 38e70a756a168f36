/*
 * Groups a year label with its invoice items. The companion holds the list serializer that
 * InvoiceYearSerializer uses for the second element, and null for the string.
 */
package kitten.invoices

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = InvoiceYearSerializer::class)
data class InvoiceYear(
    val year: String,
    val invoiceItems: List<InvoiceItem>
) {
    companion object {
        @JvmField
        val CHILD_SERIALIZERS: Array<KSerializer<*>?> = arrayOf(null, ListSerializer(InvoiceItemSerializer))
    }
}
