package app.di6

/**
 * Holds one configuration value: ValueSupplier reads it and AssignEmptyAction overwrites it.
 */
class ConfigSource {
    @JvmField
    var value: String? = null
}
