package app.session6

/** The signed-in user's role on the vehicle: its primary user or a guest. */
enum class UserRole {
    Primary,
    Guest,
}
