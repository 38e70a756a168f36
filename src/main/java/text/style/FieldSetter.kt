/*
 * Field setters for StyleBuilder chosen by index, with shared instances for 0 to 3. Any index
 * above 2 sets the weight, and a value of the wrong type throws ClassCastException.
 */
package text.style

import androidx.glance.GlanceModifier as ObstacleArea

class FieldSetter(private val fieldIndex: Int) : (StyleBuilder, Any?) -> Unit {
    companion object {
        val SET_NAME: FieldSetter = FieldSetter(0)
        val SET_FAMILY: FieldSetter = FieldSetter(1)
        val SET_STYLE: FieldSetter = FieldSetter(2)
        val SET_WEIGHT: FieldSetter = FieldSetter(3)
    }

    override operator fun invoke(p1: StyleBuilder, p2: Any?) {
        when (fieldIndex) {
            0 -> p1.name = p2 as String
            1 -> p1.family = p2 as ObstacleArea
            2 -> p1.style = p2 as TextStyle2
            else -> p1.weight = (p2 as Number).toInt()
        }
    }
}
