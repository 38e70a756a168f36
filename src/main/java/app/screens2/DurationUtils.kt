package app.screens2

import androidx.compose.runtime.Composable
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * kotlin.time's duration builders under the name the Kotlin screens and pollers call them by
 * (`DurationUtils.toDuration(1, DurationUnit.SECONDS)` is `1.toDuration(DurationUnit.SECONDS)`).
 */
object DurationUtils {
    fun toDuration(value: Int, unit: DurationUnit): Duration = value.toDuration(unit)

    /** Java callers (SpinPinsLoadViewModel's one second) read the duration as its raw long. */
    @JvmStatic
    @JvmName("toDuration")
    fun toDuration(value: Long, unit: DurationUnit): Duration = value.toDuration(unit)

    fun toDuration(value: Double, unit: DurationUnit): Duration = value.toDuration(unit)

    /** The stored charging's remaining time (climate4.MappingCollector kind 9) read back as a duration. */
    fun convert(value: Long, unit: DurationUnit): Duration = value.toDuration(unit)

    /** The given amount of [unit] in whole milliseconds (a delay's length). */
    fun toMillis(value: Long, unit: DurationUnit): Long = value.toDuration(unit).inWholeMilliseconds

    /**
     * The debugger's screen (route Debugger, app.navigation4 ScreenSingletons.durationContent): empty in the release, as
     * its other debug routes' screens are (NetworkLogDetail, NetworkLogViewer: TimeUnitsKt.emptyPreview,
     * SpinnerScreenKt.loadingPreview).
     */
    @JvmStatic
    @Composable
    fun Content() {
    }
}

/** [DurationUtils.toDuration] as a top-level call. */
fun durationOf(value: Int, unit: DurationUnit): Duration = value.toDuration(unit)
