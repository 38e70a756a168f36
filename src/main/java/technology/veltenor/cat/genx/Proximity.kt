/*
 * Distance categories from closest to farthest, plus an UNKNOWN value.
 */
package technology.veltenor.cat.genx

enum class Proximity {
    IMMEDIATE,
    NEAR,
    FAR,
    UNKNOWN
}
