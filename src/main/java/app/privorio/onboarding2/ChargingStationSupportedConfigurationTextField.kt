/*
 * Defines a text input field with an id, label, placeholder, validation string and error message.
 */
package app.privorio.onboarding2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When fields are decoded polymorphically, the name "text_field" selects this subclass.
 */
@Serializable
@SerialName("text_field")
data class ChargingStationSupportedConfigurationTextField(
  val id: String,
  val label: String,
  val errorMessage: String,
  val validation: String,
  val placeHolder: String?,
) : ChargingStationSupportedConfigurationField()
