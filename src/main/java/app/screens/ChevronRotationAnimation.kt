/*
 * Animates a chevron's rotation to follow an item's expanded flag: 180 degrees when expanded, 0
 * when collapsed, over 500 milliseconds, suspending until it finishes.
 */
package app.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import app.contact.ExpandableItem

suspend fun ChevronRotationAnimation(
    viewModel: ExpandableItem,
    rotationAnimatable: Animatable<Float, AnimationVector1D>
) {
    val targetValue = if (viewModel.isExpanded) 180f else 0f
    rotationAnimatable.animateTo(targetValue, animationSpec = tween(500))
}
