/*
 * Renders the map screen with Maps Compose. MapScreen resolves a keyed view model and feeds its
 * state into MapContent, which draws polygons and pins and sends taps back through callbacks.
 * Image and icon pins go through PinClustering, where a cluster manager groups them and
 * ClusterContent paints a numbered bubble per group. The remaining pins become individual markers
 * in Pins. Camera work starts only after the map reports it has loaded: CameraRequestHandler
 * animates to a pending request and then signals that it was consumed, and CameraMoveReporter
 * reports the position whenever the camera is at rest.
 */
package app.map2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.location.Location
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Map
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapEffect
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MapsComposeExperimentalApi
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.Polygon
import com.google.maps.android.compose.Polyline
import com.google.maps.android.compose.clustering.Clustering
import com.google.maps.android.compose.clustering.rememberClusterManager
import com.google.maps.android.compose.clustering.rememberClusterRenderer
import com.google.maps.android.compose.rememberCameraPositionState
import kotlin.math.roundToInt
import kotlin.math.ceil
import mapcommon.MapSetup
import mapcommon.dpToPx
import mapcommon.isInPreview
import mapmodel.CameraRequest
import mapmodel.Coordinates
import mapmodel.CountPin
import mapmodel.FlagPin
import mapmodel.IconPin
import mapmodel.ImagePin
import mapmodel.LetterPin
import mapmodel.MapCameraPosition
import mapmodel.MapGesture
import mapmodel.MapPolygon
import mapmodel.MapTileType
import mapmodel.NoCameraRequest
import mapmodel.Pin
import mapmodel.PlainPin
import app.filter2.MapState
import mapscreen.MapViewModel
import mapstyle.MapContentTheme
import mapstyle.paintOf
import mapui.ViewModelLifecycle
import mapui.createPinIcon
import mapui.iconPinBitmap
import mapui.imagePinBitmap
import mapui.pinTag
import mapui.rememberMarkerIcon
import mapui.toCameraUpdate
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import app.theme2.LocalSemanticColors as LocalColors
import app.theme2.LocalDimensions

/**
 * Fill behind the placeholder map icon that MapPreview shows.
 */
val MapPreviewBackground = Color(0xFFCAE1F9)
/**
 * The two stroke widths are in dp and go through dpToPx in PolygonOutlines, where the large one
 * forms the underlay and the small one the line on top.
 */
val StrokeWidthSmall = 4f
val StrokeWidthLarge = 6f

/** Draws the round cluster bubble with the number of items (capped at "99+"). */
@Composable
fun ClusterContent(cluster: Cluster<PinMarker>) {
    // The bubble diameter steps with the count: 1 to 9 items give 32dp, 10 to 19 give 40dp, and 20
    // or more give 48dp. For example, a cluster of 15 gets 40dp, rounded to whole pixels.
    val size = cluster.size
    val diameter =
        if (size < 10) {
            with(LocalDensity.current) { 32.dp.roundToPx() }
        } else if (size < 20) {
            with(LocalDensity.current) { 40.dp.roundToPx() }
        } else {
            with(LocalDensity.current) { 48.dp.roundToPx() }
        }
    // A new bitmap is drawn on each composition of this composable and is shown through Image at
    // the end.
    val bitmap = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val fillPaint = paintOf(LocalColors.current.background)
    val radius = diameter.toFloat() / 2f
    canvas.drawCircle(radius, radius, radius, fillPaint)
    val strokePaint = paintOf(LocalColors.current.primary)
    strokePaint.style = Paint.Style.STROKE
    strokePaint.strokeWidth = with(LocalDensity.current) { 1.dp.toPx() }
    // The outline radius is shrunk by half the stroke width because a stroke is centred on its
    // path. This keeps the 1dp ring inside the bitmap instead of clipping it at the edge.
    canvas.drawCircle(radius, radius, (diameter.toFloat() - strokePaint.strokeWidth) / 2f, strokePaint)
    val textPaint = TextPaint()
    textPaint.color = LocalColors.current.primary.toArgb()
    textPaint.textSize = with(LocalDensity.current) { 14.sp.toPx() }
    textPaint.typeface = ResourcesCompat.getFont(LocalContext.current, 2131296263)
    textPaint.isAntiAlias = true
    val text =
        if (size > 99) {
            "99+"
        } else {
            size.toString()
        }
    // The layout width is the measured text width rounded up, so the label should fit on one line.
    // For example, 17.3px becomes 18.
    val textWidth = ceil(textPaint.measureText(text)).toInt()
    val layout: Layout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, textWidth).build()
    // Moving the origin by half the spare width and height centres the label. With a 40px bubble,
    // an 18px wide label and a 20px tall layout, the origin moves to (11, 10).
    canvas.translate((diameter - textWidth) / 2f, (diameter - layout.height) / 2f)
    layout.draw(canvas)
    Image(bitmap = bitmap.asImageBitmap(), contentDescription = null)
}

/**
 * Shows a single unclustered item as its prepared bitmap, wrapped in a Box that carries the pin's
 * tag so tests can find it by testTag.
 */
@Composable
fun ClusterItemContent(pin: PinMarker) {
    Box(modifier = Modifier.testTag(pinTag(pin.pin))) {
        Image(bitmap = pin.image, contentDescription = null)
    }
}

/**
 * Groups pins with a cluster manager whose view-based algorithm is sized to the screen in dp. Only
 * pins that yield a bitmap are handed to it, and the click listeners forward either the pin or the
 * list of pins inside a cluster.
 */
@OptIn(MapsComposeExperimentalApi::class)
@Composable
fun PinClustering(pins: List<Pin>, onPinClick: (Pin) -> Unit, onClusterClick: (List<Pin>) -> Unit) {
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp.toFloat()
    val screenWidth = configuration.screenWidthDp.toFloat()
    // The manager is nullable. While it is null, the listener, renderer and item steps below all
    // do nothing.
    val clusterManager = rememberClusterManager<PinMarker>()
    clusterManager?.setAlgorithm(
        NonHierarchicalViewBasedAlgorithm(screenWidth.toInt(), screenHeight.toInt())
    )
    val renderer =
        rememberClusterRenderer(
            clusterContent = { cluster -> ClusterContent(cluster) },
            clusterItemContent = { item -> ClusterItemContent(item) },
            clusterManager = clusterManager,
        )
    // Listeners are reinstalled after every successful composition so they call the latest
    // callbacks. Returning true marks each click as handled.
    SideEffect {
        clusterManager ?: return@SideEffect
        clusterManager.setOnClusterClickListener { cluster ->
            onClusterClick(cluster.items.map { it.pin })
            true
        }
        clusterManager.setOnClusterItemClickListener { item ->
            onPinClick(item.pin)
            true
        }
    }
    // The renderer is assigned only when it differs from the current one, and only once both the
    // manager and the renderer exist.
    SideEffect {
        if (clusterManager?.renderer != renderer) {
            clusterManager?.renderer = renderer ?: return@SideEffect
        }
    }
    if (clusterManager != null) {
        val items = ArrayList<PinMarker>()
        for (pin in pins) {
            // Image and icon pins get a bitmap from the mapui helpers. Flag, count, letter and
            // plain pins map to null and are left out of the cluster items.
            val bitmap =
                when (pin) {
                    is ImagePin -> imagePinBitmap(pin)
                    is IconPin -> iconPinBitmap(pin)
                    is FlagPin,
                    is CountPin,
                    is LetterPin,
                    is PlainPin -> null
                }
            val marker =
                if (bitmap != null) {
                    PinMarker(bitmap.asImageBitmap(), pin)
                } else {
                    null
                }
            if (marker != null) {
                items.add(marker)
            }
        }
        // The item list is rebuilt from pins on every composition and passed to Clustering as a
        // whole.
        Clustering(items = items, clusterManager = clusterManager)
    }
}

/** Reports the camera position (with the distance to the visible corner) once the camera stops. */
@Composable
fun CameraMoveReporter(cameraPositionState: CameraPositionState, onMapCenter: (MapCameraPosition) -> Unit) {
    // This runs on every composition while the camera is idle, so the same position can be
    // reported more than once. While the camera moves, nothing is sent.
    if (!cameraPositionState.isMoving) {
        var radius: Int? = null
        // nearLeft is the bottom-left corner of the visible region. Without a projection the
        // radius stays null and is reported as 0.
        val corner = cameraPositionState.projection?.visibleRegion?.nearLeft
        if (corner != null) {
            val target = cameraPositionState.position.target
            // distanceBetween writes the distance in metres into index 0 and bearings into the
            // other slots. For example, 1234.6 m rounds to a radius of 1235.
            val results = FloatArray(3)
            Location.distanceBetween(target.latitude, target.longitude, corner.latitude, corner.longitude, results)
            radius = results[0].roundToInt()
        }
        // The flag is true only when the last move was started by a user gesture.
        onMapCenter(
            MapCameraPosition(
                Coordinates(
                    cameraPositionState.position.target.latitude,
                    cameraPositionState.position.target.longitude,
                ),
                cameraPositionState.position.zoom,
                cameraPositionState.cameraMoveStartedReason == CameraMoveStartedReason.GESTURE,
                radius ?: 0,
            )
        )
    }
}

/**
 * Placeholder drawn instead of the real map in a Compose preview: a full-size fill with a centred
 * 80dp white map icon.
 */
@Composable
fun MapPreview() {
    Box(
        modifier = Modifier.fillMaxSize().background(MapPreviewBackground, RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = Icons.Filled.Map,
            contentDescription = null,
            modifier = Modifier.size(80.dp),
            tint = Color.White,
        )
    }
}

/**
 * In a preview this shows the placeholder and returns early. Otherwise the view model is looked up
 * with a qualifier made from the class's simple name plus key, so key "Main" gives
 * "MapViewModelMain". Its state flow then drives MapContent, with each callback bound to a view
 * model method.
 */
@Composable
fun MapScreen(key: String, modifier: Modifier, contentPadding: PaddingValues) {
    if (isInPreview()) {
        MapPreview()
        return
    }
    val viewModel = koinViewModel<MapViewModel>(qualifier = named(MapViewModel::class.simpleName + key))
    ViewModelLifecycle(viewModel)
    val state by viewModel.readState.collectAsState()
    MapContent(
        state = state,
        modifier = modifier,
        contentPadding = contentPadding,
        onMapGesture = viewModel::onMapGesture,
        onMapCenter = viewModel::onMapCenter,
        onPin = viewModel::onPin,
        onPolygon = viewModel::onPolygon,
        onDismissPin = viewModel::onDismissPin,
        onCluster = viewModel::onCluster,
        onZoomConsumed = viewModel::onZoomConsumed,
    )
}

/**
 * Draws the map from a MapState snapshot and reports every interaction through the callbacks
 * without holding any screen state of its own.
 */
@OptIn(MapsComposeExperimentalApi::class)
@Composable
fun MapContent(
    state: MapState,
    modifier: Modifier,
    contentPadding: PaddingValues,
    onMapGesture: (MapGesture) -> Unit,
    onMapCenter: (MapCameraPosition) -> Unit,
    onPin: (Pin) -> Unit,
    onPolygon: (MapPolygon) -> Unit,
    onDismissPin: () -> Unit,
    onCluster: (List<Pin>) -> Unit,
    onZoomConsumed: () -> Unit,
) {
    MapSetup()
    val context = LocalContext.current
    val layoutDirection = LocalLayoutDirection.current
    // Padding is copied into remembered state by an effect so the map content lambda reads the
    // current value and MapEffect re-runs when it changes.
    val paddingState = remember { mutableStateOf(contentPadding) }
    LaunchedEffect(contentPadding) { paddingState.value = contentPadding }
    // Style options are loaded once from a raw resource. On each composition the remembered
    // properties are then copied with the current location-layer flag and tile type.
    val mapProperties = remember {
        mutableStateOf(
            MapProperties(mapStyleOptions = MapStyleOptions.loadRawResourceStyle(context, 2131821051))
        )
    }
    mapProperties.value = mapProperties.value.copy(isMyLocationEnabled = state.isMyLocationEnabled)
    mapProperties.value =
        mapProperties.value.copy(
            mapType =
                when (state.mapTileType) {
                    MapTileType.Normal -> MapType.NORMAL
                    // Satellite tiles use HYBRID, which shows imagery with labels on top.
                    MapTileType.Satellite -> MapType.HYBRID
                }
        )
    val uiSettings = remember {
        mutableStateOf(
            MapUiSettings(
                compassEnabled = false,
                myLocationButtonEnabled = false,
                zoomControlsEnabled = false,
            )
        )
    }
    // The initial position is applied only when this state is first created. Later moves come from
    // camera requests or gestures.
    val cameraPositionState = rememberCameraPositionState { position = state.initialCameraPosition }
    // Camera requests and position reports start only after onMapLoaded sets this flag.
    var isMapLoaded by remember { mutableStateOf(false) }
    if (isMapLoaded) {
        CameraRequestHandler(cameraPositionState, LocalDimensions.current.large, state.cameraRequest, onZoomConsumed)
        CameraMoveReporter(cameraPositionState, onMapCenter)
    }
    // A tap or long press on the map first dismisses the selected pin and then reports the
    // gesture.
    GoogleMap(
        modifier = modifier,
        cameraPositionState = cameraPositionState,
        properties = mapProperties.value,
        uiSettings = uiSettings.value,
        onMapClick = {
            onDismissPin()
            onMapGesture(MapGesture.Tap)
        },
        onMapLongClick = {
            onDismissPin()
            onMapGesture(MapGesture.LongPress)
        },
        onMapLoaded = { isMapLoaded = true },
    ) {
        val padding = paddingState.value
        val density = LocalDensity.current
        // The padding is re-applied whenever it or the layout direction changes. Start and end are
        // resolved to left and right for the current direction and converted from dp to whole
        // pixels.
        MapEffect(padding, layoutDirection) { map ->
            with(density) {
                map.setPadding(
                    padding.calculateLeftPadding(layoutDirection).roundToPx(),
                    padding.calculateTopPadding().roundToPx(),
                    padding.calculateRightPadding(layoutDirection).roundToPx(),
                    padding.calculateBottomPadding().roundToPx(),
                )
            }
        }
        // The dark content theme is forced here only by satellite tiles, because darkTheme is
        // passed as false.
        Polygons(state.polygons, state.mapTileType, false, onPolygon)
        // As the view model splits them: clustered image and icon pins to the cluster manager, all others one by one
        PinClustering(state.clusteredPins, onPin, onCluster)
        // Clustered pins that PinClustering skips, such as flag or count pins, are appended to the
        // plain pin list so they still appear.
        Pins(state.pins + state.clusteredPins.filter { it !is ImagePin && it !is IconPin }, onPin)
    }
}

/**
 * Draws each pin as its own marker, anchored at the horizontal centre and the pin's own vertical
 * anchor. The icon is built through rememberMarkerIcon, which receives the fields that change the
 * pin's look. Plain pins pass a null icon, which shows the default marker. A selected image pin
 * gets zIndex 1 so it draws above the others, and returning true consumes the click.
 */
@Composable
fun Pins(pins: List<Pin>, onPinClick: (Pin) -> Unit) {
    for (pin in pins) {
        val markerState = MarkerState(position = LatLng(pin.coordinates.latitude, pin.coordinates.longitude))
        val anchor = Offset(0.5f, pin.anchor.y)
        val icon =
            when (pin) {
                is ImagePin -> rememberMarkerIcon(pin.info, pin.isSelected, null) { createPinIcon(pin) }
                is FlagPin -> rememberMarkerIcon(pin.flag) { createPinIcon(pin) }
                is IconPin -> rememberMarkerIcon(pin.info, pin.status) { createPinIcon(pin) }
                is CountPin -> rememberMarkerIcon(pin.count) { createPinIcon(pin) }
                is LetterPin -> rememberMarkerIcon(pin.letter) { createPinIcon(pin) }
                is PlainPin -> null
            }
        val zIndex = if (pin is ImagePin && pin.isSelected) 1f else 0f
        Marker(
            state = markerState,
            contentDescription = pinTag(pin),
            anchor = anchor,
            icon = icon,
            tag = pinTag(pin),
            zIndex = zIndex,
            onClick = {
                onPinClick(pin)
                true
            },
        )
    }
}

/**
 * Adds one clickable polygon per item inside MapContentTheme. The dark variant is used when
 * requested or when satellite tiles are shown.
 */
@Composable
fun Polygons(
    polygons: List<MapPolygon>,
    mapTileType: MapTileType,
    darkTheme: Boolean,
    onPolygonClick: (MapPolygon) -> Unit,
) {
    MapContentTheme(darkTheme = darkTheme || mapTileType == MapTileType.Satellite) {
        for (polygon in polygons) {
            Polygon(
                points = polygon.points.map { LatLng(it.latitude, it.longitude) },
                clickable = true,
                onClick = { onPolygonClick(polygon) },
            )
        }
    }
}

/** Draws each polygon as a wide outer line with a narrower inner line on top. */
@Composable
fun PolygonOutlines(polygons: List<MapPolygon>) {
    // The wide line in the outline colour is added first and the narrow primary line second, so
    // the primary line lies on top with a border of the outline colour on both sides.
    for (polygon in polygons) {
        Polyline(
            points = polygon.points.map { LatLng(it.latitude, it.longitude) },
            color = LocalColors.current.outline,
            width = dpToPx(StrokeWidthLarge),
        )
        Polyline(
            points = polygon.points.map { LatLng(it.latitude, it.longitude) },
            color = LocalColors.current.primary,
            width = dpToPx(StrokeWidthSmall),
        )
    }
}

/**
 * Animates the camera to any request other than NoCameraRequest, using the given padding, and then
 * calls onZoomConsumed so the state can clear the request. The effect is keyed on the request, so
 * a new request cancels an animation still in progress and starts again. A cancelled animation
 * never reaches the consume callback.
 */
@Composable
fun CameraRequestHandler(
    cameraPositionState: CameraPositionState,
    padding: Dp,
    request: CameraRequest,
    onZoomConsumed: () -> Unit,
) {
    if (request != NoCameraRequest) {
        LaunchedEffect(request) {
            cameraPositionState.animate(request.toCameraUpdate(padding))
            onZoomConsumed()
        }
    }
}
