package app.screens2

/**
 * Common type of the rows of the charging statistics list (section titles and statistics items).
 */
abstract class ConstraintUtils
{
    /** The favourite screens call the place-type mapping through this class's name. */
    companion object {
        /** The backend place type that a new favourite of [filter]'s kind is saved as. */
        fun toPlaceType(filter: app.favourites.FavouriteFilter): app.places2.PlaceType =
            when (filter) {
                app.favourites.FavouriteFilter.Home -> app.places2.PlaceType.HOME
                app.favourites.FavouriteFilter.Work -> app.places2.PlaceType.WORK
                app.favourites.FavouriteFilter.Locations -> app.places2.PlaceType.LOCATION
            }
    }
}
