/*
 * A place suggestion, an id plus description text, usable as an OptionalFeature.
 */
package app.places2

data class PlacePrediction(val id: String, val description: String):OptionalFeature
