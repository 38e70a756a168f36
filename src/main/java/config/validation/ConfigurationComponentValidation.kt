/*
 * Holds a regex and the value that PatternMatchValidator searches with it.
 */
package config.validation

data class ConfigurationComponentValidation(
    val regex: String,
    val value: String,
)
