package app.actions

import app.flow3.SuccessResult
import app.places2.FavouritePlace
import kotlinx.coroutines.flow.FlowCollector

/**
 * Answers whether a place is one of the user's favourites: from each settled load of the favourite
 * places (their loading events are already left out), it hands on the favourite whose place id is
 * [name], or null when none has it or the load failed. The place lookups build it with mode 1 and
 * take the first answer; no caller builds mode 0, which answers the same way.
 */
class NameFilterCollector(
    private val downstream: FlowCollector<Any?>,
    val name: String,
    val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val places = (value as? SuccessResult<*>)?.value as? List<*>
        downstream.emit(places?.firstOrNull { (it as FavouritePlace).placeId == name })
    }
}
