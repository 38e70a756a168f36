/*
 * Declares a list entry with a single title, serialized by MonthItemSerializer as one kind of
 * WelviViaItem.
 */
package welvivia.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(MonthItemSerializer::class)
data class MonthItem(val title: String) : WelviViaItem() {
    companion object
}
