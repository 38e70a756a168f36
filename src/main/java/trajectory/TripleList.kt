/*
 * Wraps a list of point triples for printing.
 */
package trajectory

import geometry.Point2

data class TripleList(val triples: List<Triple<Point2, Point2, Point2>>) {
    override fun toString(): String = buildString {
        // Entries are joined with ", ", so an empty list prints as an empty string.
        triples.forEachIndexed { index, triple ->
            if (index > 0) append(", ")
            append("Triple(Vector2D${triple.first}, Vector2D${triple.second}, Vector2D${triple.third})")
        }
    }
}
