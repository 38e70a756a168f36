package app.render.db

import android.annotation.SuppressLint
import androidx.room.RoomDatabase

/** Whether the database is open, as the render DAOs ask it before they join a running transaction. */
@SuppressLint("RestrictedApi")
internal fun RoomDatabase.isOpenInternal(): Boolean = isOpenInternal
