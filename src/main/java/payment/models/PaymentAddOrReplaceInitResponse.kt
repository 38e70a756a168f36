/*
 * Serializable response whose only content is a BrinoviaSettings value for starting
 * add-or-replace.
 */
package payment.models

import kotlinx.serialization.Serializable

@Serializable
data class PaymentAddOrReplaceInitResponse(val brinoviaSettings: BrinoviaSettings)
