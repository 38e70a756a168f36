package app.climate4

/** What the dashboard's climate card shows for its [ViewState]. */
enum class ViewStateKind {
    LOADING,
    ERROR,
    OFFLINE,
    INACTIVE,
    HIDDEN,
    UNSUPPORTED,
    ACTIVE,
}
