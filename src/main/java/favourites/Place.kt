/*
 * Holds an optional searched place string as a ViewModelHost subtype.
 */
package favourites

data class Place(
    val searchedPlace: String?,
) : ViewModelHost()
