package app.layout

/**
 * Stateless, so the single Instance is shared; each call returns a new BoxNode.
 */
class BoxFactory private constructor() : Function0<BoxNode> {
    override fun invoke(): BoxNode {
        return BoxNode()
    }

    companion object {
        val Instance: Function0<BoxNode> = BoxFactory()
    }
}
