/*
 * Groups the helpers bound to one RoomDatabase: an insertion adapter built with table index 22 and
 * this object as its holder, and a delete query built with 25.
 */
package app.charging8

import solbevo.data.MultiEntityInsertionAdapter
import app.phrase.PhraseHelper
import belrozo.DeleteQuery
import androidx.room.RoomDatabase

class ChargingQueries(
	__db: RoomDatabase
) {

	private val queryResultsCache = PhraseHelper(23)

	private val database: RoomDatabase = __db

	internal val tableNames = MultiEntityInsertionAdapter(
		database = __db,
		holder = this,
		tableIndex = 22
	)

	internal val databaseObservers = DeleteQuery(
		__db,
		25
	)
}
