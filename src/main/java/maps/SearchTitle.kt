package maps

/**
 * The title that the map's search bar shows for what is being searched: a typed or found text, a
 * fixed title of one of the user's own places ([TitleType]), a name put together from its parts,
 * or no title that can be named. The map screen turns each into its text (app.map.search.MapEventCollector).
 */
sealed interface SearchTitle

/** A text shown as it is (a typed query, a place's name). */
data class TitleText(val text: String) : SearchTitle

/** One of the fixed titles of the user's own places and routes. */
data class TitleResource(val type: TitleType) : SearchTitle

/**
 * A title put together from [name]'s parts (texts, or string resource ids); [fallback] is shown
 * when no part gives a text.
 */
data class TitleNamed(val name: List<Any?>, val fallback: String) : SearchTitle

/** Nothing that has a name is searched ("unknown waypoint"). */
data object TitleNone : SearchTitle

/** A point that the user picked on the map ("custom waypoint"). */
data object TitleUnknown : SearchTitle

/** The fixed titles of [TitleResource]. */
enum class TitleType {
    HOME,
    RESUME_TO_WORK_ROUTE,
    TO_HOME,
    ADD_WORK,
    HOME_WORK,
    HOME_WORK_MOVE,
    ADD_FAVORITE,
    ALL_FAVORITES,
}
