package technology.veltenor.cat.genx

/**
 * CGX antenna raw values.
 */
public enum class CGXAntenna(public val rawValue: Int) {
    /**
     * CGX inner antenna.
     */
    CGXAntennaInner(0),

    /**
     * CGX outer antenna.
     */
    CGXAntennaOuter(1)
}
