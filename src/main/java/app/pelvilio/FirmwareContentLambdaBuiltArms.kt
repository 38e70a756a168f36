package app.pelvilio

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.session6.InfoMessage
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.theme2.body
import app.theme2.textSpacing
import app.theme2.title

/**
 * The composable body of FirmwareContentLambda.kt that a caller builds (that file is left out of the build: R8
 * merged eight composable bodies into it, written against Compose's node-level internals): variant 6, the guest
 * user detail's message (app.screens2.GuestUserScreens' constraint layout content), its title over its body in a
 * packed vertical chain, both centred. [first] is the layout's scope, [second] the layout's helpers-changed callback
 * (the chain is the scope's only helper and is made on the first composition, before the layout first measures, so
 * it is not called), [third] the message. Any other variant throws.
 */
class FirmwareContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val variant: Int,
) : (Any?, Any?) -> Any? {

    private val guestMessage: @Composable () -> Unit = { GuestMessage(first as ConstraintLayoutScope, third as InfoMessage) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            6 -> (guestMessage as (Composer, Int) -> Unit).invoke(p1 as Composer, (p2 as Number).toInt())
            else -> throw IllegalStateException("variant $variant left out")
        }
        return Unit
    }
}

@Composable
private fun GuestMessage(scope: ConstraintLayoutScope, message: InfoMessage) {
    scope.reset()
    with(scope) {
        val (titleRef, bodyRef) = createRefs()
        createVerticalChain(titleRef, bodyRef, chainStyle = ChainStyle.Packed)
        Text(
            text = message.title,
            modifier = Modifier.constrainAs(titleRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(bodyRef.top)
            },
            style = LocalTypography.current.title,
            textAlign = TextAlign.Center,
        )
        Text(
            text = message.body,
            modifier = Modifier
                .constrainAs(bodyRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(titleRef.bottom)
                }
                .padding(top = LocalDimensions.current.textSpacing),
            style = LocalTypography.current.body,
            textAlign = TextAlign.Center,
        )
    }
}
