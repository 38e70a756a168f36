package text.style

import androidx.glance.GlanceModifier

/** Collects a text style's name, family, style and weight one field at a time (see [FieldSetter]). */
class StyleBuilder {
    var name: String? = null
    var family: GlanceModifier? = null
    var style: TextStyle2? = null
    var weight: Int = 0
}
