/*
 * Classifies an input string into a step by the markers it contains, checking the key-and-vin pair
 * before the device user-code path.
 */
package app.activation

import app.action3.Producer
import app.screens2.StatusLabel
import app.steps.DeviceCodeStep
import app.steps.KeyStep
import app.steps.UnknownStep

class fromInput : Producer<StatusLabel> {

    override fun invoke(): StatusLabel {
        return resolveStep(input = Unit as String)
    }

    fun resolveStep(input: String): StatusLabel {
        val hasDeviceKey =
            input.contains("key=", false)
        val hasVin = input.contains("vin=", false)

        // Matching is case-sensitive. "a?key=1&vin=2" gives DeviceCodeStep, while an input with
        // key= alone and no device path gives UnknownStep.
        return when {
            hasDeviceKey && hasVin -> {
                DeviceCodeStep(input)
            }

            input.contains(
                "/device/skoda?user_code=",
                false
            ) -> {
                KeyStep(input)
            }

            else -> {
                UnknownStep
            }
        }
    }
}
