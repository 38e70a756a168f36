/*
 * Renders a status screen driven by ContactViewModel and the small pieces it displays, and
 * flattens a FieldSource tree into a collection. StatusRoute resolves the view model from Koin and
 * collects readState. It passes that state with the back, booking and error handlers to
 * StatusScaffold, then ties onStart and onStop to the lifecycle. StatusScaffold shows an error in
 * place of the screen; otherwise it shows a scaffold with ZensaNiaScreens at the bottom and
 * ChargingScreen as content.
 */
@file:JvmName("StatusScreens")
package app.ui10

import app.R as Res
import app.batterycharging.ZensaNiaScreens
import app.theme2.LocalSpacing
import app.ui10.ErrorScreens.showError
import app.theme2.LocalDimensions
import app.screens2.StyledText
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.contact.ContactViewModel
import app.contact.VideoState
import app.filter.CompositeSource
import app.filter.EmptySource
import app.filter.FieldSource
import app.filter.LeafSource
import app.filter.ListSource
import app.filter.NestedSource
import app.filter.WrapperSource
import app.mvvm.presentation.AbstractViewModel
import app.testdrive.ChargingItem
import app.theme2.LocalTypography
import app.ui9.BackHandler
import app.ui9.LifecycleEffect
import org.koin.androidx.compose.koinViewModel

/** Shows the drawable for tiers 0 to 3; any other tier shows nothing. */
@Composable
fun TierIcon(tier: Int) {
    val iconRes = when (tier) {
        0 -> 2131232063
        1 -> 2131232064
        2 -> 2131232065
        3 -> 2131232066
        else -> null
    }
    // The icon has no content description and takes its tint from the labelMedium text color, so
    // it matches nearby label text.
    if (iconRes != null) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = LocalTypography.current.labelMedium.color,
        )
    }
}

@Composable
fun StatusSection(item: ChargingItem, tier: Int) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        TierIcon(tier)

        Spacer(
            Modifier.width(LocalSpacing.current.small)
        )

        // The label is chosen by the enum constant's declaration position, so reordering
        // ChargingItem changes which text each item shows; positions past 3 give an empty string.
        val text = when (item.ordinal) {
            0 -> stringResource(Res.string.walk_in_reserved)
            1 -> stringResource(Res.string.arrive_position_reserved)
            2 -> stringResource(Res.string.arriving_soon_reserved)
            3 -> stringResource(Res.string.arrived)
            else -> ""
        }

        StyledText(
            text = text,
            style = LocalTypography.current.bodyMedium
        )
    }
}

@Composable
fun StatusRoute() {
    val viewModel = koinViewModel<ContactViewModel>()
    ActiveLifecycleEffect(viewModel)
    val state by viewModel.readState.collectAsState()
    StatusScaffold(
        state,
        viewModel::onBack,
        viewModel::onBookNow,
        viewModel::onErrorConsumed
    )
    LifecycleEffect(onStart = viewModel::onStart, onStop = viewModel::onStop)
}

@androidx.compose.runtime.Composable
fun StatusScaffold(
    state: VideoState,
    onBack: () -> Unit,
    onBookNow: () -> Unit,
    onErrorConsumed: (AbstractViewModel.State.Error.Type) -> Unit
) {
    // Registered before the error check, so the back gesture still calls onBack while the error
    // view is shown.
    BackHandler {
        onBack()
    }

    state.error?.let {
        // The error type goes to onErrorConsumed and the trailing lambda calls onBack; returning
        // skips the scaffold while an error is present.
        showError(it, onErrorConsumed) {
            onBack()
        }
        return
    }


    // The scaffold's inner padding is applied to ChargingScreen so its content is not laid out
    // under the bottom bar.
    Scaffold(
        bottomBar = {
            ZensaNiaScreens(
                onBookNow = onBookNow,
            )
        },
        content = {
            ChargingScreen(
                modifier = Modifier
                    .padding(it),
                state = state,
                onBack = onBack,
            )
        }
    )

}

/** Adds the value of every leaf in the [field] tree to [out]. */
fun collectEntries(
    out: MutableCollection<Any?>,
    field: FieldSource,
) {
    // Walks the tree depth first and appends leaf values in encounter order. A composite's primary
    // subtree comes before its alternatives in list order. Wrappers and nested sources descend
    // into their single child, and empty sources add nothing. Null leaf values are added as they
    // are, and whether duplicates survive depends on the kind of collection passed as out.
    when (field) {
        is LeafSource -> out.add(field.value)
        is ListSource -> {
            for (e in field.sources) {
                collectEntries(out, e)
            }
        }

        is EmptySource -> Unit

        is WrapperSource -> collectEntries(out, field.source)
        is CompositeSource -> {
            collectEntries(out, field.primary)
            for (k in field.alternatives) {
                collectEntries(out, k)
            }
        }

        is NestedSource -> collectEntries(out, field.source)
    }
}
