package app.airconditioning

import solbevo.data.MultiEntityInsertionAdapter
import androidx.room.RoomDatabase
import app.subtitle.SubtitleDecoderFactory
import belrozo.DeleteQuery

class AirConditioningDao(
    val database: RoomDatabase,
) {

    /**
     * The numbers passed here and below select behaviour inside those helpers and must keep their
     * values.
     */
    val converters = SubtitleDecoderFactory(23)

    val timersDao = MultiEntityInsertionAdapter(database, this, 18)

    val statusDao = DeleteQuery(database, 19)

}
