/*
 * Maps any Context to an empty list without reading it.
 */
package app.datastore2

import android.content.Context

internal object ContextCallback : (Context) -> List<Any> {
    override fun invoke(context: Context): List<Any> = emptyList()
}
