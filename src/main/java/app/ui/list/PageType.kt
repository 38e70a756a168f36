package app.ui.list

/**
 * How a page's visual resource is shown: a still image or an animation.
 */
enum class PageType {
    Image,
    Animation
}
