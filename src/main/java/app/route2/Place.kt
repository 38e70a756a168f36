/*
 * A vehicle item with no location, titled by its place ID and subtitled by its optional name.
 */
package app.route2

data class Place(val placeId: String, val name: String?): VehicleItem(null,placeId,name){
    override val title: String
        get() = placeId
    override val subtitle: String?
        get() = name
}
