package technology.veltenor.cat.genx

/**
 * Describes which part of the software stack is incompatible.
 */
enum class SoftwareStackIncompatibility {
    /**
     * The application version is incompatible.
     */
    APPLICATION_VERSION,

    /**
     * The antenna version is incompatible.
     */
    ANTENNA_VERSION,
}
