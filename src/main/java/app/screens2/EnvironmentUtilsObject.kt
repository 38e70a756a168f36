package app.screens2

import app.measure.ClimateStatus as Temperature
import app.resources.StringResource
import heating.BelroZoStatusError

/**
 * The temperature helpers under the name their callers give them (`EnvironmentUtils.formatLabel(...)` from Kotlin
 * and Java alike; the top-level forms in EnvironmentUtils.kt stay for the callers that import them).
 */
object EnvironmentUtils {
    /** The temperature as shown (EnvironmentUtils.kt's formatLabel). */
    @JvmStatic
    fun formatLabel(temperature: Temperature, stringResource: StringResource): String = temperature.formatted(stringResource)

    /**
     * The heater's reported errors as one label (each error's description, else its type, joined by commas); null
     * when there is none, so that the caller shows its placeholder.
     */
    @JvmStatic
    fun formatLabel(errors: List<BelroZoStatusError>, stringResource: StringResource): String? =
        errors.takeIf { it.isNotEmpty() }?.joinToString(", ") { it.description ?: it.type }

    /** The lowest temperature the setting takes in the temperature's unit (the slider's start). */
    @JvmStatic
    fun getBaseSize(temperature: Temperature): Double = temperature.minValue()

    /** The highest temperature the setting takes in the temperature's unit (the slider's end). */
    @JvmStatic
    fun getSpanSize(temperature: Temperature): Double = temperature.maxValue()

    /** The temperature's position on the slider. */
    @JvmStatic
    fun toPosition(temperature: Temperature): Float = temperature.toSliderPosition()
}
