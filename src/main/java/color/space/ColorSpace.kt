/*
 * Abstract base for color spaces, defined by a model, a name and an id, with conversion and range
 * queries left to subclasses. Construction checks the inputs.
 */
package color.space

abstract class ColorSpace(
    val model: Long,
    val name: String,
    val colorSpaceId: Int
) {
    init {
        require(name.length != 0) { "The name of a color space cannot be null and must contain at least 1 character" }
        // Any id outside -1 to 63 throws IllegalArgumentException, so an id of 64 fails.
        require(colorSpaceId in -1..63) { "The id must be between -1 and 63" }
    }

    open fun isLinear(): Boolean = false

    abstract fun getMinValue(component: Int): Float

    abstract fun getMaxValue(component: Int): Float

    abstract fun toPacked(x: Float, y: Float, z: Float): Long

    abstract fun getLuminance(x: Float, y: Float, z: Float): Float

    abstract fun convert(x: Float, y: Float, z: Float, a: Float, destinationColorSpace: ColorSpace): Long

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        // The runtime classes must match exactly, so two different subclasses with the same name
        // and id are never equal.
        if (obj == null || this::class != obj::class) return false
        obj as ColorSpace
        if (colorSpaceId != obj.colorSpaceId) return false
        return name == obj.name && ColorSpaceUtils.equalsModel(model, obj.model)
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + colorSpaceId
        return result
    }

    final override fun toString(): String =
        "$name (id=$colorSpaceId, model=${ColorSpaceUtils.modelName(model)})"
}
