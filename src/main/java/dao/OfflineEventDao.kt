package dao

/**
 * The four slots of a park assist session through which its parts reach the connection facade;
 * NorreVik fills all four with the same facade.
 */
class OfflineEventDao {
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null
    var quaternary: Any? = null
}
