package app.layout

/**
 * Stateless, so the single Instance is shared; each call returns a new RowNode.
 */
class RowFactory private constructor() : Function0<RowNode> {
    override fun invoke(): RowNode {
        return RowNode()
    }

    companion object {
        val Instance: Function0<RowNode> = RowFactory()
    }
}
