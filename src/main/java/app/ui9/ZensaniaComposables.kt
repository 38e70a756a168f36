/*
 * Builds the Zensania screen in Compose and prepares Glance RemoteViews trees. The route reads its
 * state from a Koin-provided view model and passes its callbacks to a stateless screen. That
 * screen shows locked selection cards, a divider and a list of rows inside a loadable-content
 * wrapper. In inspection mode only the loading view is drawn. normalizeRoot wraps children so the
 * root, or each of its size boxes, has a single child, then widens containers whose children fill,
 * then replaces every node through a transform. collectLambdaActions rekeys lambda actions by
 * their position in the tree.
 */
@file:JvmName("ZensaniaComposables")
package app.ui9

import app.textfield.TextLabel
import app.theme2.LocalSemanticColors
import app.theme2.LocalDimensions
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.glance.Emittable
import androidx.glance.EmittableWithChildren
import androidx.glance.GlanceModifier
import androidx.glance.action.ActionModifier
import androidx.glance.action.LambdaAction
import androidx.glance.appwidget.EmittableSizeBox
import androidx.glance.appwidget.RemoteViewsRoot
import androidx.glance.layout.EmittableBox
import androidx.glance.layout.HeightModifier
import androidx.glance.layout.WidthModifier
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.unit.Dimension
import org.koin.androidx.compose.koinViewModel
import androidx.compose.material3.HorizontalDivider

@Composable
fun ZensaniaLoading() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalSemanticColors.current.background),
        contentAlignment = Alignment.Center,
    ) {
        ProgressIndicator()
    }
}

@Composable
fun ZensaniaRoute() {
    // Previews and other inspection renders skip the view model, which needs Koin injection, and
    // show the loading view instead.
    if (LocalInspectionMode.current) {
        ZensaniaLoadingScreen()
        return
    }

    val viewModel = koinViewModel<ZensaniaViewModel>()
    viewModel.GeneratedIntentHandler()
    // collectAsState recomposes the route each time the view model emits, so the screen always
    // gets the latest state.
    val state by viewModel.state.collectAsState()

    ZensaniaScreen(
        state = state,
        onBackClick = viewModel::onGoBack,
        onCardItemClick = viewModel::onCardItem,
        onViewInfo = viewModel::onRowItem,
    )
}

@Composable
fun ZensaniaScreen(
    state: ZensaniaViewModel.State,
    onBackClick: () -> Unit = {},
    onCardItemClick: (item: ZensaniaViewModel.State.CardItem) -> Unit = {},
    onViewInfo: (item: ZensaniaViewModel.State.RowItem) -> Unit = {},
) {
    Scaffold(
        topBar = {
            DefaultTopAppBar(
                title = {
                    TextLabel(text = stringResource(id = localesR.string.zensania_top_bar_title))
                },
                navigationIcon = {
                    TopAppBarNavigationIconButton(onClick = onBackClick)
                },
            )
        },
    ) { padding ->
        PadcaLoadableContent(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
            padcaState = state.padcaState,
            onContentReady = {
                val zensania = state.zensania

                Column(
                    verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.medium),
                ) {
                    Column(
                        modifier = Modifier
                            .padding(horizontal = LocalDimensions.current.medium)
                            .padding(top = LocalDimensions.current.medium),
                        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.medium),
                    ) {
                        // Without a zensania the card column stays empty, though the divider and
                        // row list below still render.
                        if (zensania == null) {
                            return@Column
                        }

                        // Each item gets one locked card that shows its shownStatus and passes the
                        // whole item to the click callback.
                        zensania.vehicleAndCardItems.forEach { item ->
                            LockedSelectionCard(
                                status = item.shownStatus,
                                onClick = { onCardItemClick(item) },
                            ) {
                                NumberCard(
                                    number = item.cardItem.cardNumber,
                                    vehicleImage = item.cardItem.vehicleImage,
                                    modelName = item.cardItem.vehicleName,
                                )
                            }
                        }
                    }

                    HorizontalDivider()

                    Column(
                        modifier = Modifier
                            .padding(bottom = LocalDimensions.current.medium)
                            .padding(horizontal = LocalDimensions.current.medium),
                        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.small),
                    ) {
                        // The safe calls cover a null zensania, in which case no rows are drawn
                        // under the divider.
                        zensania?.rowItems?.forEach { item ->
                            RichListItem(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .conditional(item.onClickAction != null) {
                                        // Only rows with an onClickAction become clickable and get
                                        // a chevron, so the clickable area and the trailing icon
                                        // always go together.
                                        clickable { onViewInfo(item) }
                                    },
                                label = { TextLabel(text = item.text) },
                                trailingContent = if (item.onClickAction != null) {
                                    {
                                        AppIcon(
                                            imageVector = AppIcons.ChevronRight,
                                            contentDescription = null,
                                        )
                                    }
                                } else {
                                    null
                                },
                            )
                        }
                    }
                }
            },
        )
    }
}

/**
 * JvmName exposes this preview to the JVM as ZensaniaScreen, and the preview device is 480 by 840
 * dp.
 */
@Composable
@Preview(device = "spec:width=480dp,height=840dp")
@JvmName("ZensaniaScreen")
fun ZensaniaLoadingScreen() {
    ContentSurface {
        ZensaniaLoading()
    }
}

/** Chains all non-null modifiers of the list, starting from the empty modifier. */
fun combineModifiers(modifiers: ArrayList<GlanceModifier?>): GlanceModifier {
    // Starting from the empty GlanceModifier means an empty or all-null list gives a modifier with
    // no effect. Order is kept, so [a, null, b] gives a.then(b).
    var combined: GlanceModifier = GlanceModifier
    for (modifier in modifiers) {
        if (modifier != null) {
            combined = combined.then(modifier)
        }
    }
    return combined
}

fun valuesEqual(first: Int, second: Int): Boolean = first == second

/**
 * Makes sure every size box of the root (or the root itself) holds exactly one child,
 * then adjusts fill sizes and transforms the tree.
 */
fun normalizeRoot(root: RemoteViewsRoot) {
    val children = root.children
    // all() is true on an empty list, so the isNotEmpty check sends an empty root to the wrapping
    // branch instead.
    if (children.isNotEmpty() && children.all { it is EmittableSizeBox }) {
        for (child in children) {
            val sizeBoxChildren = (child as EmittableSizeBox).children
            // A size box with zero or several children has them moved into one new EmittableBox.
            // With three children, the size box ends up with one child that holds those three. An
            // empty size box gets an empty EmittableBox.
            if (sizeBoxChildren.size != 1) {
                val box = EmittableBox()
                box.children.addAll(sizeBoxChildren)
                // The list is cleared only after its children are copied into the new box, so none
                // are lost.
                sizeBoxChildren.clear()
                sizeBoxChildren.add(box)
            }
        }
    } else if (children.size != 1) {
        // Root children that are not all size boxes are wrapped the same way, unless there is
        // exactly one.
        val box = EmittableBox()
        box.children.addAll(children)
        children.clear()
        children.add(box)
    }
    // Fill sizes are adjusted before the transform runs, so every node it receives already carries
    // the widened modifiers.
    normalizeFillSizes(root)
    transformChildren(root)
}

/** A wrapping container becomes filling when any of its children fills that dimension. */
fun normalizeFillSizes(container: EmittableWithChildren) {
    // Recursing first widens inner containers before their parent checks them, so a fill passes up
    // through any number of wrapping levels.
    for (child in container.children) {
        if (child is EmittableWithChildren) {
            normalizeFillSizes(child)
        }
    }
    val width = (container.modifier.foldIn(null, E2.s0_2.p) as WidthModifier?)?.width ?: Dimension.Wrap
    val children = container.children
    // Only a missing or Wrap width changes, and a fixed width is kept even if a child fills. For
    // example, a wrapping column holding one fillMaxWidth child becomes fillMaxWidth itself.
    if (width is Dimension.Wrap &&
        children.any { (it.modifier.foldIn(null, E2.s0_2.r) as WidthModifier?)?.width is Dimension.Fill }
    ) {
        container.modifier = container.modifier.fillMaxWidth()
    }
    val height = (container.modifier.foldIn(null, E2.s0_2.q) as HeightModifier?)?.height ?: Dimension.Wrap
    // Height follows the same rule separately, so a container can gain one fill dimension without
    // the other.
    if (height is Dimension.Wrap &&
        children.any { (it.modifier.foldIn(null, E2.s0_2.s) as HeightModifier?)?.height is Dimension.Fill }
    ) {
        container.modifier = container.modifier.fillMaxHeight()
    }
}

fun transformChildren(container: EmittableWithChildren) {
    container.children.forEachIndexed { index, child ->
        val transformed = E2.r_2.i.invoke(child) as Emittable
        // Each child is replaced in place, and the replacement rather than the original is then
        // descended into, so nested containers are transformed too.
        container.children[index] = transformed
        if (transformed is EmittableWithChildren) {
            transformChildren(transformed)
        }
    }
}

/**
 * Gives every lambda action in the tree a key unique to its position and
 * returns the updated actions grouped by key.
 */
fun collectLambdaActions(container: EmittableWithChildren): LinkedHashMap<String, MutableList<LambdaAction>> {
    val children = container.children
    val actions = LinkedHashMap<String, MutableList<LambdaAction>>()
    children.forEachIndexed { index, child ->
        val modifier = child.modifier
        // The modifier is split into its action modifier and the rest only when an action is
        // present; otherwise it is kept whole.
        val (actionModifier, remainingModifier) = if (modifier.any(E2.r_2.g)) {
            modifier.foldIn(Pair<ActionModifier?, GlanceModifier>(null, GlanceModifier), E2.s0_2.n)
        } else {
            Pair(null, modifier)
        }
        val lambdaAction = actionModifier?.action as? LambdaAction
        // Size boxes keep their actions. The child's index is appended to the key, so siblings
        // sharing key k at positions 0 and 2 become k+0 and k+2. Children at the same index under
        // different parents can still share a key, which is why each key maps to a list.
        if (lambdaAction != null && child !is EmittableSizeBox) {
            val key = lambdaAction.key + "+" + index
            val updatedAction = LambdaAction(key, lambdaAction.block)
            actions.getOrPut(key) { ArrayList() }.add(updatedAction)
            // The old action modifier is dropped and the rekeyed one is appended after the
            // remaining modifiers, so the action sits last in the chain.
            child.modifier = remainingModifier.then(ActionModifier(updatedAction))
        }
        if (child is EmittableWithChildren) {
            // Subtree results are merged into this map, appending to the lists of keys already
            // seen.
            for ((key, value) in collectLambdaActions(child)) {
                actions.getOrPut(key) { ArrayList() }.addAll(value)
            }
        }
    }
    return actions
}
