package app.layout

/**
 * Stateless, so the single Instance is shared; each call returns a new ColumnNode.
 */
class ColumnFactory private constructor() : Function0<ColumnNode> {
    override fun invoke(): ColumnNode {
        return ColumnNode()
    }

    companion object {
        val Instance: Function0<ColumnNode> = ColumnFactory()
    }
}
