package favourites

/**
 * An entry of the favourite places search: a favourite of a given type, or a searched place.
 */
sealed class ViewModelHost
