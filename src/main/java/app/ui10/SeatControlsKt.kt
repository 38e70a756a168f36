/*
 * Draws a seat-selection screen: a car picture with tappable seat icons laid over it, a hint line
 * and a save button, all driven by one CarSeatsState from a view model. SeatScreen connects the
 * view model's state and actions to the stateless SeatPanel, which puts SeatGrid in a weighted box
 * above the text and button. SeatGrid measures the rendered car image first and only then places
 * the front row and, for rear-view cars, the rear row. It sizes every icon and offset by how much
 * the image is scaled against its design measurements, through heightScale and seatIconHeight.
 * Separate helpers map Java reflection types to kotlinx.serialization serializers:
 * javaTypeSerializer recurses through arrays, generic collections, maps, pairs and triples, and
 * classSerializer resolves a single class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui10

import app.theme2.LocalTypography
import app.theme2.body
import app.theme2.LocalDimensions
import app.R
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.toSize
import app.screens2.PrimaryButton
import components.seatLevelStyle
import designsystem.AppBar
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import org.koin.androidx.compose.koinViewModel
import seatcontrols.FrontRowOffset
import seatcontrols.FrontSeatGap
import seatcontrols.RearRowOffset
import seatcontrols.SeatImageHeight
import seatcontrols.SeatImageWidth
import app.climate4.CarSeatsState
import seatsettings.CarSeatsViewModel
import app.climate4.onGoBack
import app.climate4.onLeftSeatToggle
import app.climate4.onRightSeatToggle
import app.climate4.onLeftRearSeatToggle
import app.climate4.onRightRearSeatToggle
import app.climate4.onSave
import kotlinx.serialization.internal.builtinSerializerOrNull
import kotlinx.serialization.internal.constructSerializerForGivenTypeArgs

/**
 * Binds the Koin-provided CarSeatsViewModel to SeatPanel: the panel is redrawn with each new state
 * value, and every user action is forwarded as a method reference on the view model.
 */
@Composable
fun SeatScreen() {
    // koinViewModel returns the view model scoped to the current ViewModelStoreOwner, so the same
    // instance survives recomposition.
    val viewModel: CarSeatsViewModel = koinViewModel()
    ActiveLifecycleEffect(viewModel)
    // collectAsState is called with no initial value, which requires readState to be a StateFlow,
    // so its current value is shown on the first frame and each new emission recomposes the panel.
    val state by viewModel.readState.collectAsState()
    SeatPanel(
        state = state,
        onGoBack = viewModel::onGoBack,
        onLeftSeatToggle = viewModel::onLeftSeatToggle,
        onRightSeatToggle = viewModel::onRightSeatToggle,
        onLeftRearSeatToggle = viewModel::onLeftRearSeatToggle,
        onRightRearSeatToggle = viewModel::onRightRearSeatToggle,
        onSave = viewModel::onSave,
    )
}

/**
 * Stateless layout: an app bar on top, then a padded column whose weighted box takes whatever
 * height the hint and button leave, so the car picture grows with the screen while the text and
 * button stay below it.
 */
@Composable
fun SeatPanel(
    state: CarSeatsState,
    onGoBack: () -> Unit,
    onLeftSeatToggle: () -> Unit,
    onRightSeatToggle: () -> Unit,
    onLeftRearSeatToggle: () -> Unit,
    onRightRearSeatToggle: () -> Unit,
    onSave: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.fillMaxSize()
    ) {
        AppBar(
            title = stringResource(R.string.seat_title),
            onNavigateBack = onGoBack,
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = LocalDimensions.current.large),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) makes this box absorb the remaining vertical space, and BottomCenter
            // alignment stacks the car image and both seat rows against its bottom edge, which is
            // the edge the rows' bottom paddings measure from.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = LocalDimensions.current.medium)
                    .weight(1f),
                contentAlignment = Alignment.BottomCenter,
            ) {
                SeatGrid(
                    state = state,
                    onLeftSeat = onLeftSeatToggle,
                    onRightSeat = onRightSeatToggle,
                    onLeftRearSeat = onLeftRearSeatToggle,
                    onRightRearSeat = onRightRearSeatToggle
                )
            }

            // The hint follows isSaveAvailable (the car picture areBackSeatsAvailable), while the save button's
            // enabled state comes from the separate isSaveButtonEnabled.
            val hintText = stringResource(if (state.isSaveAvailable) R.string.save else R.string.hold_to_edit)
            Text(
                text = hintText,
                style = LocalTypography.current.body,
                modifier = Modifier.padding(top = LocalDimensions.current.small),
                textAlign = TextAlign.Center
            )

            // Padding above and below keeps the button clear of the hint and of the screen's
            // bottom edge; a tap forwards to onSave.
            PrimaryButton(
                modifier = Modifier
                    .padding(top = LocalDimensions.current.medium, bottom = LocalDimensions.current.medium)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(R.string.seat_temps_not_saved),
                onClick = onSave,
                enabled = state.isSaveButtonEnabled
            )
        }
    }
}

/**
 * Emits into the caller's Box, so the image and the rows overlap rather than stack. Each offset
 * and size is a design measurement multiplied by how much the image was actually scaled.
 */
@Composable
fun SeatGrid(
    state: CarSeatsState,
    onLeftSeat: () -> Unit,
    onRightSeat: () -> Unit,
    onLeftRearSeat: () -> Unit,
    onRightRearSeat: () -> Unit
) {
    // Starts at Size.Zero and is set by onSizeChanged after the image's first layout, which causes
    // a recomposition that then draws the seats.
    var imageSize by remember { mutableStateOf(Size.Zero) }
    // FillWidth with wrapContentHeight makes the image span the full width and take the height its
    // aspect ratio gives, and that measured height is the basis for every heightScale call below.
    Image(
        painter = painterResource(
            if (state.areBackSeatsAvailable) R.drawable.seat_car_rear_white
            else R.drawable.seat_car_front_white
        ),
        contentScale = ContentScale.FillWidth,
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize()
            .wrapContentHeight()
            .onSizeChanged { imageSize = it.toSize() }
    )

    // The seat rows are laid out once the car image has been measured.
    if (imageSize.width != 0f) {
        // The front row's bottom padding is FrontRowOffset times the height scale. For example, a
        // scale of 1.5 turns a 40 dp design offset into 60 dp above the image's bottom edge.
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Bottom,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = FrontRowOffset * heightScale(imageSize.height))
        ) {
            // Crossfade keys on the seat position, so each change fades the old icon (SeatMapUtils) into the
            // new one over animationDuration, truncated to whole milliseconds. A null position is
            // drawn at level 0.
            Crossfade(
                targetState = state.leftSeatPosition,
                animationSpec = tween(state.animationDuration.inWholeMilliseconds.toInt())
            ) { level ->
                Image(
                    painter = painterResource(level),
                    contentDescription = null,
                    modifier = Modifier
                        .height(seatIconHeight(imageSize.height, level ?: 0))
                        .clickable(onClick = onLeftSeat)
                )
            }
            // Converts the measured px width to dp and divides it by the design width, which gives
            // a plain ratio. For example, 1080 px at density 3.0 is 360 dp, and against a 240 dp
            // design width the ratio is 1.5.
            val widthScale = with(LocalDensity.current) { imageSize.width.toDp() } / SeatImageWidth
            // The gap between the two front seats scales with the image's width, while the icon
            // heights scale with its height.
            Spacer(modifier = Modifier.width(FrontSeatGap * widthScale))
            // Mirrors the left front seat, with its own position and the onRightSeat handler.
            Crossfade(
                targetState = state.rightSeatPosition,
                animationSpec = tween(state.animationDuration.inWholeMilliseconds.toInt())
            ) { level ->
                Image(
                    painter = painterResource(level),
                    contentDescription = null,
                    modifier = Modifier
                        .height(seatIconHeight(imageSize.height, level ?: 0))
                        .clickable(onClick = onRightSeat)
                )
            }
        }

        // A car with back seats (areBackSeatsAvailable) is drawn from the rear view, and only then is the rear
        // row shown.
        if (state.areBackSeatsAvailable) {
            // The rear row's bottom padding is RearRowOffset scaled by image height, measured from
            // the image's bottom edge like the front row, so the two rows are placed
            // independently.
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Bottom,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = RearRowOffset * heightScale(imageSize.height))
            ) {
                // Kept in a local because the middle seat below takes its height from the same
                // left rear level.
                val leftRearLevel = state.leftRearSeatPosition
                Crossfade(
                    targetState = leftRearLevel,
                    animationSpec = tween(state.animationDuration.inWholeMilliseconds.toInt())
                ) { level ->
                    Image(
                        painter = painterResource(level),
                        contentDescription = null,
                        modifier = Modifier
                            .height(seatIconHeight(imageSize.height, level))
                            .clickable(onClick = onLeftRearSeat)
                    )
                }
                // Middle rear seat: a fixed ic_seat icon with no click handler, sized like the
                // left rear seat so it matches that icon's height.
                Image(
                    painter = painterResource(R.drawable.ic_seat),
                    contentDescription = null,
                    modifier = Modifier.height(seatIconHeight(imageSize.height, leftRearLevel))
                )
                // Right rear seat, wired to onRightRearSeat.
                Crossfade(
                    targetState = state.rightRearSeatPosition,
                    animationSpec = tween(state.animationDuration.inWholeMilliseconds.toInt())
                ) { level ->
                    Image(
                        painter = painterResource(level),
                        contentDescription = null,
                        modifier = Modifier
                            .height(seatIconHeight(imageSize.height, level ?: 0))
                            .clickable(onClick = onRightRearSeat)
                    )
                }
            }
        }
    }
}

/** Ratio of the rendered image height (in px) to the image's design height. */
@Composable
fun heightScale(imageHeight: Float): Float =
    with(LocalDensity.current) { imageHeight.toDp() } / SeatImageHeight

/**
 * Looks up the icon height for a seat level through seatLevelStyle and multiplies it by
 * heightScale. For example, a 30 dp icon on an image drawn at 1.5 times its design height becomes
 * 45 dp. It is composable only because heightScale reads LocalDensity.
 */
@Composable
fun seatIconHeight(imageHeight: Float, level: Int): Dp =
    seatLevelStyle(level).iconHeight * heightScale(imageHeight)

/**
 * Reduces a reflection type to its erased class by recursion. List<String> gives List, a wildcard
 * gives its first upper bound (Object for ?), and a generic array such as List<String>[] gives the
 * component's class List rather than an array class. Type variables and any other Type throw
 * IllegalArgumentException.
 */
fun rawClassOf(type: Type): Class<*> = when (type) {
    is Class<*> -> type
    is ParameterizedType -> rawClassOf(type.rawType)
    is WildcardType -> rawClassOf(type.upperBounds.first())
    is GenericArrayType -> rawClassOf(type.genericComponentType)
    else -> throw IllegalArgumentException(
        "type should be an instance of Class<?>, GenericArrayType, ParametrizedType or WildcardType, but actual argument $type has type ${type::class}"
    )
}

/**
 * Resolves the serializer for one class in up to three steps and returns null when none applies.
 * typeArgSerializers must follow the order of the class's type parameters.
 */
@Suppress("UNCHECKED_CAST")
fun classSerializer(
    module: SerializersModule,
    jClass: Class<*>,
    typeArgSerializers: List<KSerializer<Any?>>
): KSerializer<Any>? {
    // First asks for the class's own compiled serializer, built from the given type-argument
    // serializers; this is null when the class has none.
    val compiled = jClass.constructSerializerForGivenTypeArgs(*typeArgSerializers.toTypedArray())
    if (compiled != null) {
        return compiled as KSerializer<Any>
    }
    // Fall back to a built-in serializer, or a polymorphic one for interfaces.
    return jClass.kotlin.builtinSerializerOrNull() as KSerializer<Any>?
        ?: if (jClass.isInterface) PolymorphicSerializer(jClass.kotlin as KClass<Any>) else null
}

/**
 * Resolves a serializer for a Java reflection type. When [failOnMissingTypeArg] is false,
 * returns null as soon as a nested serializer cannot be found.
 */
@OptIn(ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
fun javaTypeSerializer(module: SerializersModule, type: Type, failOnMissingTypeArg: Boolean): KSerializer<Any>? {
    // Dispatches on the four reflection type kinds. With failOnMissingTypeArg true, nested lookups
    // go through module.serializer, which throws SerializationException for an unknown type
    // instead of returning null.
    return when (type) {
        is GenericArrayType -> {
            // A generic array such as List<String>[] takes its element type as written, with a
            // wildcard element replaced by its first upper bound.
            var componentType = type.genericComponentType
            if (componentType is WildcardType) {
                componentType = componentType.upperBounds.first()
            }
            val elementSerializer = if (failOnMissingTypeArg) {
                module.serializer(componentType)
            } else {
                // The elvis return exits javaTypeSerializer itself with null, so one unresolved
                // element type leaves the whole array unresolved.
                javaTypeSerializer(module, componentType, false) ?: return null
            }
            // ArraySerializer needs the element's KClass. For a parameterized component this is
            // the erased raw class, e.g. List for List<String>, and other component kinds throw
            // IllegalStateException.
            val kClass = when (componentType) {
                is ParameterizedType -> (componentType.rawType as Class<*>).kotlin
                is KClass<*> -> componentType
                else -> throw IllegalStateException("unsupported type in GenericArray: ${componentType::class}")
            }
            ArraySerializer(kClass as KClass<Any>, elementSerializer) as KSerializer<Any>
        }
        is Class<*> -> if (type.isArray && !type.componentType.isPrimitive) {
            // Arrays of reference types such as Array<String> get an ArraySerializer over their
            // component. Primitive arrays such as IntArray, and all non-array classes, go to
            // classSerializer with no type arguments.
            val componentType = type.componentType
            val elementSerializer = if (failOnMissingTypeArg) {
                module.serializer(componentType)
            } else {
                javaTypeSerializer(module, componentType, false) ?: return null
            }
            ArraySerializer(componentType.kotlin as KClass<Any>, elementSerializer) as KSerializer<Any>
        } else {
            classSerializer(module, type, emptyList())
        }
        is ParameterizedType -> {
            // For a parameterized type, a serializer is built for each actual type argument first,
            // then the raw class decides how they are combined.
            val rawClass = type.rawType as Class<*>
            val typeArguments = type.actualTypeArguments
            val argSerializers = if (failOnMissingTypeArg) {
                typeArguments.map { module.serializer(it) }
            } else {
                // Because map is inline, this return leaves javaTypeSerializer with null at the
                // first type argument that cannot be resolved, not just the lambda.
                typeArguments.map { javaTypeSerializer(module, it, false) ?: return null }
            }
            when {
                // Order matters here: Set is tested before List and Collection, so sets get
                // SetSerializer and any other Collection falls to ListSerializer. The indexes
                // assume the standard arity, e.g. Map<String, List<Int>> gives
                // MapSerializer(String serializer, ListSerializer(Int serializer)).
                Set::class.java.isAssignableFrom(rawClass) -> SetSerializer(argSerializers[0])
                List::class.java.isAssignableFrom(rawClass) || Collection::class.java.isAssignableFrom(rawClass) ->
                    ListSerializer(argSerializers[0])
                Map::class.java.isAssignableFrom(rawClass) -> MapSerializer(argSerializers[0], argSerializers[1])
                Map.Entry::class.java.isAssignableFrom(rawClass) ->
                    MapEntrySerializer(argSerializers[0], argSerializers[1])
                Pair::class.java.isAssignableFrom(rawClass) -> PairSerializer(argSerializers[0], argSerializers[1])
                // Triple takes three argument serializers; any other generic class hands its
                // argument serializers on to classSerializer.
                Triple::class.java.isAssignableFrom(rawClass) ->
                    TripleSerializer(argSerializers[0], argSerializers[1], argSerializers[2])
                else -> classSerializer(module, rawClass, argSerializers.map { it as KSerializer<Any?> })
            } as KSerializer<Any>?
        }
        is WildcardType -> javaTypeSerializer(module, type.upperBounds.first(), true)
        else -> throw IllegalArgumentException(
            "type should be an instance of Class<?>, GenericArrayType, ParametrizedType or WildcardType, but actual argument $type has type ${type::class}"
        )
    }
}
