package app.preview

/**
 * The navigator as the preview screens hold it.
 */
interface ActionHost : PreviewHost
