package app.ui9

import app.events2.QuavoMexFilterItem

/**
 * One filter of the charging history (its type, value and label) as the PDF export takes the
 * chosen filters: the history's filter chip item.
 */
typealias ChargingSessionFilterPredicate = QuavoMexFilterItem
