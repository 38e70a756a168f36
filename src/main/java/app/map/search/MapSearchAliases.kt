package app.map.search

import app.places3.ChipItem

/** The view model whose chips select the map's features: the map screen's ([MapViewModel.chipSelector]). */
typealias ChipViewModel = MapViewModel

/** The microphone button's view model: the speech search's. */
typealias SpeechViewModel = SpeechSearchViewModel

/** The view model whose speech toggle [ToggleSpeechJob] runs: the speech search's. */
typealias SearchViewModel = SpeechSearchViewModel

/**
 * The state with [chips] replaced by a list read from an untyped stream (the map's chip list);
 * its items are the screen's chips.
 */
@Suppress("UNCHECKED_CAST")
fun State.copy(chips: List<*>?): State = copy(chips = chips as List<ChipItem>?)
