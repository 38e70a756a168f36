package technology.veltenor.cat.genx

/**
 * Vehicle antenna.
 */
public enum class Antenna {
    /**
     * Inside antenna.
     */
    INNER,

    /**
     * Outside antenna.
     */
    OUTER
}
