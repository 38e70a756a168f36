package statehooks

/**
 * A store that loads its data when the app starts; the sync at start runs every one bound to this
 * type.
 */
interface Initializable {
    suspend fun initialize()
}
