/*
 * Pickup text fields, with optional time, alternative time and notes, plus a courtesy-car flag.
 */
package app.booking2

import app.state5.Listener

data class PickupState(
        val serviceOperations: String,
        val pickupDateTimeText: String?,
        val altPickupDateTimeText: String?,
        val additionalInformation: String?,
        val courtesyCar: Boolean
) : Listener
