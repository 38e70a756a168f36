package cleanup

/**
 * A store whose saved data can be cleared (e.g. on sign-out).
 */
interface Clearable {
    suspend fun clear()
}

typealias ClearableStore = Clearable
