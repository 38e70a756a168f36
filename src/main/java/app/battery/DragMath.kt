package app.battery

import androidx.compose.ui.geometry.Offset

/**
 * The battery gauge's file-level values and drag geometry under the name its decompiled parts call them
 * ([GaugeTouchHandler], NearestStepCoroutine): the gauge's percent range and steps (as BatteryGaugeKt2 declares them)
 * and the angle a drag sets.
 */
object DragMath {
    /** The percents the gauge shows. */
    @JvmField val PercentRange: IntProgression = app.battery.PercentRange

    /** The percents the gauge's limit snaps to. */
    @JvmField val StepPercents: List<Int> = app.battery.StepPercents

    /** The gauge angle of a touch at [touch] around the gauge's [center]: degrees clockwise from the top, in [0, 360). */
    fun dragValue(center: Offset, touch: Offset): Float = angleDegrees(touch, center)
}
