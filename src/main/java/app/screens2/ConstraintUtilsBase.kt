package app.screens2

/**
 * Common type of the rows of the charging statistics list (section titles and statistics items).
 */
abstract class ConstraintUtils
{
    /** The favourite screens call the place-type mapping through this class's name. */
    companion object {
        fun toPlaceType(filter: app.favourites.FavouriteFilter): app.places2.PlaceType = filter.toPlaceType()
    }
}
