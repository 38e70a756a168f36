package app.charging8

import solbevo.data.MultiEntityInsertionAdapter
import app.phrase.PhraseHelper
import app.subtitle.SubtitleDecoderFactory
import belrozo.DeleteQuery
import androidx.room.RoomDatabase

/**
 * Builds two delete queries on the same database, differing only by their mode numbers 26 and 27.
 */
class ChargingTimerQueries(
	__db: RoomDatabase
) {

	private val queryResultsCache = PhraseHelper(23)

	private val processQueue = SubtitleDecoderFactory(23)

	private val database: RoomDatabase = __db

	/**
	 * Registers this instance as the cache owner, like ChargingQueries does.
	 */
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
}
