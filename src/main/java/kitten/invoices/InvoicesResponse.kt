/*
 * Wraps the full invoice list as a list of years. Its companion supplies the non-null list
 * serializer that InvoicesResponseSerializer uses for its only element.
 */
package kitten.invoices

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = InvoicesResponseSerializer::class)
data class InvoicesResponse(
    val invoiceYears: List<InvoiceYear>
) {
    companion object {
        @JvmField
        val CHILD_SERIALIZERS: Array<KSerializer<*>> = arrayOf(ListSerializer(InvoiceYearSerializer))
    }
}
