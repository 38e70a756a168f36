package obstacles

/**
 * The touch surface of [width] x [height] cut into equal cells, row by row: as many columns and
 * rows as the car message's touch position holds (3 bits for the column, 5 bits for the row, the
 * last row value meaning "no touch").
 */
class ObstacleGrid(val width: Float, val height: Float) {
    val cells: List<ObstacleCell> = buildList {
        val cellWidth = width / COLUMNS
        val cellHeight = height / ROWS
        for (row in 0 until ROWS) {
            for (column in 0 until COLUMNS) {
                add(
                    ObstacleCell(
                        GridPoint(column * cellWidth, row * cellHeight),
                        GridPoint((column + 1) * cellWidth, (row + 1) * cellHeight),
                        column,
                        row,
                    )
                )
            }
        }
    }

    private companion object {
        const val COLUMNS = 8
        const val ROWS = 31
    }
}
