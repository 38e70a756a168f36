package settings

/** A named setting; update writes a new value for owner and returns the value then stored. */
interface Setting {
    fun getName(): String
    fun update(owner: Any?, newValue: Any?): Any?
}
