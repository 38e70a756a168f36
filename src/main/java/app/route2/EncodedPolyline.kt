package app.route2

/** A route's path in the encoded polyline format (5-bit chunks offset by 63, zig-zag deltas, 1e-5 degrees). */
typealias EncodedPolyline = String
