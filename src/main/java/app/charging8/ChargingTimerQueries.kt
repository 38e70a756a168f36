/*
 * Bundles the helpers bound to one RoomDatabase: an insertion adapter built with table index 23
 * and this object as holder, and two delete queries built with 26 and 27. Public fields alias the
 * adapter and the first delete query.
 */
package app.charging8

import solbevo.data.MultiEntityInsertionAdapter
import app.phrase.PhraseHelper
import app.subtitle.SubtitleDecoderFactory
import belrozo.DeleteQuery
import androidx.room.RoomDatabase

class ChargingTimerQueries(
	__db: RoomDatabase
) {

	private val queryResultsCache = PhraseHelper(23)

	private val processQueue = SubtitleDecoderFactory(23)

	/**
	 * Same RoomDatabase instance as db below.
	 */
	@JvmField val database: RoomDatabase = __db

	/** The names DaoTask's kinds 12–15 read: the database, the delete-by-VIN statement (26) and the insert adapter. */
	@JvmField
	val db: RoomDatabase = __db

	private val queryCompletionMap = MultiEntityInsertionAdapter(
		database = __db,
		holder = this,
		tableIndex = 23
	)

	internal val processTypes = DeleteQuery(
		__db,
		26
	)

	internal val processSupertypes = DeleteQuery(
		__db,
		27
	)

	@JvmField
	val insertAdapter: MultiEntityInsertionAdapter = queryCompletionMap

	/**
	 * Points at the index-26 query; processSupertypes, built with 27, has no public alias.
	 */
	@JvmField
	val deleteStatement: DeleteQuery = processTypes
}
