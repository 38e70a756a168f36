/*
 * Has the same properties as the plain text field and differs from it only by serial name.
 */
package app.privorio.onboarding2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Input whose type discriminator is "text_field_qrcode" decodes to this class, not the plain text
 * field.
 */
@Serializable
@SerialName("text_field_qrcode")
data class ChargingStationSupportedConfigurationTextFieldQrCode(
  val id: String,
  val label: String,
  val errorMessage: String,
  val validation: String,
  val placeHolder: String?,
) : ChargingStationSupportedConfigurationField()
