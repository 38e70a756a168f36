/*
 * Declares a file-private constant of zero named as the invalid vehicle reference.
 */
package technology.veltenor.cat.genx

private const val INVALID_VEHICLE_REFERENCE = 0L
