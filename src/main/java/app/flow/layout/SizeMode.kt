package app.flow.layout

/**
 * Whether a flow layout takes the whole available main-axis size (Expand) or only what its lines need (Wrap).
 */
enum class SizeMode {
    Wrap,
    Expand,
}
