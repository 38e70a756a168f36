package app.sheet

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** Frame callback of the sheet's animations; kind 1 forwards the animated progress to the sheet. */
class SheetAnchorLambda(private val owner: BottomSheetState, private val kind: Int) : (Animatable<Float, AnimationVector1D>) -> Unit {
    override fun invoke(animatable: Animatable<Float, AnimationVector1D>) {
        if (kind == 1) owner.progress.floatValue = animatable.value
    }
}
