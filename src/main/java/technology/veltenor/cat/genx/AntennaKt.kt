/*
 * Converts between raw integer antenna codes, the Antenna enum and CGXAntenna; Int.antenna throws
 * IllegalArgumentException for any code without a match, such as 2.
 */
@file:JvmName("AntennaKt")

package technology.veltenor.cat.genx

public inline val Int.antenna: Antenna
    get() {
        return when (this) {
            CGXAntenna.CGXAntennaInner.rawValue -> Antenna.INNER
            CGXAntenna.CGXAntennaOuter.rawValue -> Antenna.OUTER
            else -> throw IllegalArgumentException("Cannot map $this to a Vehicle.Antenna")
        }
    }
/**
 * The when covers every Antenna entry, so a new entry fails compilation here.
 */
public inline val Antenna.cgxAntenna: CGXAntenna
    get() {
        return when (this) {
            Antenna.INNER -> CGXAntenna.CGXAntennaInner
            Antenna.OUTER -> CGXAntenna.CGXAntennaOuter
        }
    }
