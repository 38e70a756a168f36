package asyncevent

/** Whose async events a topic is built for: the signed-in user or all users. */
enum class UserType {
    Current,
    AllUsers,
}
