package app.session6

/** The signed-in user's role on the vehicle: its primary user or a guest. */
enum class UserRole {
    Primary,
    Guest,
    ;

    companion object {
        /** The primary user's role under the name the guest-user settings row reads. */
        @JvmField
        val PRIMARY_USER: UserRole = Primary

        /** The guest's role under the name the guest-user settings row reads. */
        @JvmField
        val GUEST_USER: UserRole = Guest
    }
}
