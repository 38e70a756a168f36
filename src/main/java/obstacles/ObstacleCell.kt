package obstacles

import app.touch.TouchCell

/** One cell of the hit-testing grid: its bounds (inclusive) and the position it stands for. */
data class ObstacleCell(
    val topLeft: GridPoint,
    val bottomRight: GridPoint,
    override val touchPositionX: Int,
    override val touchPositionY: Int,
) : TouchCell {
    companion object {
        /** No cell touched: the car message's defaults (row 0b11111 is "no touch"). */
        val EMPTY = ObstacleCell(GridPoint(-1f, -1f), GridPoint(-1f, -1f), 0, 0b11111)
    }
}
