package app.sheet

/** Settles the sheet after a fling: the fling's vertical velocity picks the state it rests in. */
class SheetFlingBehavior(private val state: BottomSheetState) {
    /** [velocity] is packed as Compose packs a Velocity (x in the high, y in the low 32 bits); nothing is left over. */
    suspend fun fling(velocity: Long): Long {
        state.velocity = Float.fromBits(velocity.toInt())
        sheetTargetStateCoroutine(state)
        return 0L
    }
}
