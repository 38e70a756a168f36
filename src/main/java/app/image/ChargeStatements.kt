package app.image

/**
 * The icon style an image is drawn with: [Visible] (a fixed radius and colour) or [Invisible] (the
 * radius only). Its implementations carry their own fields; the type only groups them.
 */
interface ChargeStatements
