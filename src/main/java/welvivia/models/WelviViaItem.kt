package welvivia.models

import kotlinx.serialization.KSerializer

/**
 * An entry of the charging history list: a month heading or a charging record.
 */
sealed class WelviViaItem {
    companion object {
        fun serializer(): KSerializer<WelviViaItem> = WelviViaItemCompanion.serializer()
    }
}
