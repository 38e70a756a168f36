/*
 * Draws a titled list of plan cards and adds two lookups for kotlinx.serialization subtype
 * serializers. PlanList reads visibility, the disabled flag and the plans from PlanListState, then
 * renders one PlanListItem per plan. Each PlanListItem binds its card to the caller's click and
 * check callbacks. The file-level suppression is what lets the serializer helpers call the
 * library's internal AbstractPolymorphicSerializer members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui10

import app.screens2.StyledText
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.climate4.PlanCard
import app.climate4.PlanListState
import app.theme2.SurfaceStyle
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.internal.throwSubtypeNotRegistered

object PlanScreens {
    /**
     * Wraps one plan in BrandIconUi, taking the disabled flag from the shared list state and the
     * saving flag from the plan itself. The lambdas attach this plan, so callers learn which card
     * was tapped or checked.
     */
    @Composable
    fun PlanListItem(
        plan: PlanCard,
        state: PlanListState,
        onPlanChecked: (PlanCard, Boolean) -> Unit,
        onPlanClicked: (PlanCard) -> Unit
    ) {
        BrandIconUi(
            plan = plan,
            isDisabled = state.plansDisabled,
            isSaving = plan.isPlanSaving,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = SurfaceStyle.getSpacing().medium),
            onClick = { onPlanClicked(plan) },
            onCheckedChange = { isChecked -> onPlanChecked(plan, isChecked) }
        )
    }

    @Composable
    fun PlanList(
        state: PlanListState,
        modifier: Modifier,
        onPlanClicked: (PlanCard) -> Unit,
        onPlanChecked: (PlanCard, Boolean) -> Unit
    ) {

        // A hidden list emits nothing, not even its title or spacing.
        if (!state.isVisible) {
            return
        }

        Column(
            modifier = modifier
        ) {
            val title = stringResource(R.string.plans_titles)
            StyledText(
                text = title,
                style = MaterialTheme.typography.headlineLarge,
                color = if (state.plansDisabled) {
                    // A disabled list draws its title in the surface color; otherwise the title
                    // uses tertiary.
                    SurfaceStyle.getColors().surface
                } else {
                    SurfaceStyle.getColors().tertiary
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = SurfaceStyle.getSpacing().medium,
                        top = SurfaceStyle.getSpacing().large,
                        end = SurfaceStyle.getSpacing().medium
                    )
            )
            Spacer(modifier = Modifier.height(SurfaceStyle.getSpacing().medium))
            // Plans are drawn in a plain Column rather than a lazy list, so every card is composed
            // at once.
            state.plans.forEachIndexed { index, plan ->
                PlanListItem(
                    plan = plan,
                    state = state,
                    onPlanChecked = onPlanChecked,
                    onPlanClicked = onPlanClicked
                )
                // Small spacers go only between cards: three plans get two spacers, and nothing
                // follows the last one. An empty plan list leaves just the title and the medium
                // spacer.
                if (index != state.plans.lastIndex) {
                    Spacer(
                        modifier = Modifier.height(SurfaceStyle.getSpacing().small)
                    )
                }
            }
        }
    }

    // Resolves the subtype serializer by class name, failing when it is not registered
    @OptIn(InternalSerializationApi::class)
    fun <T : Any> AbstractPolymorphicSerializer<T>.findPolymorphicSerializer(
        decoder: CompositeDecoder,
        klassName: String?
    ): DeserializationStrategy<T> =
        findPolymorphicSerializerOrNull(decoder, klassName)
            ?: throwSubtypeNotRegistered(klassName, baseClass)

    // Resolves the subtype serializer for the value's runtime class, failing when it is not registered
    @OptIn(InternalSerializationApi::class)
    fun <T : Any> AbstractPolymorphicSerializer<T>.findPolymorphicSerializer(
        encoder: Encoder,
        value: T
    ): SerializationStrategy<T> =
        findPolymorphicSerializerOrNull(encoder, value) ?: run {
            // simpleName is null for anonymous and local classes, so the class's toString stands
            // in for the name in the error.
            val subClass = value::class
            throwSubtypeNotRegistered(subClass.simpleName ?: subClass.toString(), baseClass)
        }
}
