package app.preview

/**
 * The navigator as the image preview action holds it; it casts it back to the Navigator, which implements it through [ActionHost].
 */
interface PreviewHost
