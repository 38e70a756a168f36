package app.ui9

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import parking.ParkingValues

object FlowUtils {

    /**
     * Builds a [Saver] that stores a value as the list produced by [save] and restores it
     * with [restore].
     */
    @JvmStatic
    fun <T> createSaver(
        save: SaverScope.(value: T) -> List<Any?>,
        restore: (list: List<Any?>) -> T?,
    ): Saver<T, Any> {
        // The restore lambda is cast to accept Any, so restoring anything other than the saved
        // list fails when it is read as a list.
        @Suppress("UNCHECKED_CAST")
        return Saver(
            save = { value -> save(value) },
            restore = restore as (Any) -> T?,
        )
    }

    /**
     * Calls [ParkingValues.observe]; bit 0 of [defaultsMask] replaces [flag] with false and
     * bit 1 replaces [optionalFlag] with null.
     */
    @JvmStatic
    fun observe(values: ParkingValues, flag: Boolean, optionalFlag: Boolean?, defaultsMask: Int) =
        values.createState(
            if ((defaultsMask and 2) != 0) null else optionalFlag,
            if ((defaultsMask and 1) != 0) false else flag,
        )
}
