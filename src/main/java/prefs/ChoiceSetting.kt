package prefs

import settings.Setting

/** A setting offering [choices], stored through [base] as the choice's index shifted by its offset. */
class ChoiceSetting(@JvmField val name: String, @JvmField val choices: List<String>, @JvmField val base: Base) {
    class Base(@JvmField val source: Setting, @JvmField val offset: Int)
}
