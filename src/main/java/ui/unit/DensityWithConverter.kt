package ui.unit

import ui.unit.converter.UnitConverter

/**
 * Converts only through converter; density and fontScale take no part in toPx or toSp here, though
 * they do count for equality.
 */
internal class DensityWithConverter(
  override val density: Float,
  override val fontScale: Float,
  val converter: UnitConverter
) : DensityScope {

  /**
   * Only Sp values are accepted; any other unit type throws IllegalStateException.
   */
  override fun toPx(unit: TextUnit): Float {
    return when {
      unit.isSp -> converter.convertToPx(unit.value)
      else -> error("Only Sp can convert to Px")
    }
  }

  override fun toSp(text: Float): TextUnit {
    return TextUnit(converter.convertToSp(text), TextUnitType.Sp)
  }

  override fun equals(other: Any?): Boolean {
    // If we're being compared against the same object we must be equal
    if (this === other) return true

    // If we're being compared to something other than DensityWithConverter, we're not equal.
    if (other !is DensityWithConverter) return false

    // Instances are equal only when density, fontScale and converter all match; hashCode below
    // combines the same three fields, so equal instances hash alike.
    if (density.compareTo(other.density) != 0) return false
    if (fontScale.compareTo(other.fontScale) != 0) return false

    return converter == other.converter
  }

  override fun hashCode(): Int {
    var result = density.hashCode()
    result = 31 * result + fontScale.hashCode()
    result = 31 * result + converter.hashCode()
    return result
  }

  override fun toString(): String {
    return "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
  }
}
