/*
 * Builds a Filament scene through SceneView for a parking or driving scenario. drawScenarioMarkers
 * reads flows from the scenario object when it implements SessionController or ParkingController,
 * works out drive and parking flags, and passes plain values to buildSceneContent.
 * buildSceneContent keeps the car's position and heading in remembered state and rebuilds each
 * image node only when its key input changes. Maneuver poses stream into that state and into the
 * path node, and an effect keyed on position moves the car and camera. renderSceneView hands the
 * node list to Scene and forwards each frame to sceneConfig.onFrame.
 */
package geometry

import app.alerts.ObstacleDetected2
import alerts.ObstacleNearby
import app.alerts.ObstructionEvent
import app.alerts.ParkingMode
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import com.google.android.filament.ColorGrading
import com.google.android.filament.Engine
import com.google.android.filament.EntityManager
import com.google.android.filament.RenderableManager
import com.google.android.filament.ToneMapper
import com.google.android.filament.View
import app.screens2.AirConditioningMappers
import dev.romainguy.kotlin.math.Float3
import flow.ScenarioScreen
import flow.ScenarioType
import io.github.sceneview.Scene
import io.github.sceneview.loaders.ModelLoader
import io.github.sceneview.node.CameraNode
import io.github.sceneview.node.Node
import io.github.sceneview.rememberCameraNode
import io.github.sceneview.rememberEngine
import io.github.sceneview.rememberMaterialLoader
import io.github.sceneview.rememberModelLoader
import io.github.sceneview.rememberView
import orientation.ArrowDefaults
import rpa.ParkingManeuver
import rpa.TrajectoryData
import scenario.ObstaclePosition
import scenario.ScenarioOption
import session.ParkingController
import app.flow.holder.SessionController
import app.viewmodel6.collectAsStateWithLifecycle
import app.viewmodel6.createImageNode

/**
 * Collects the scenario state of the given view model and draws the parking scene for it.
 */
@Composable
fun drawScenarioMarkers(
    modifier: Modifier,
    scenario: ScenarioType,
    sceneConfig: AirConditioningMappers,
) {
    // The safe casts let a scenario that implements neither interface still render; each collect
    // call gets a possibly null flow plus an initial value, such as SCENARIO_SELECTION for the
    // screen and INIT for the option.
    val session = scenario as? SessionController
    val screenState = collectAsStateWithLifecycle(session?.screen, ScenarioScreen.SCENARIO_SELECTION)
    val obstacleState = collectAsStateWithLifecycle(session?.obstacle, null)
    val optionState = collectAsStateWithLifecycle(session?.scenarioOption, ScenarioOption.INIT)
    val maneuverState = collectAsStateWithLifecycle(session?.maneuver, null)
    val parking = scenario as? ParkingController
    val parkingModeState = collectAsStateWithLifecycle(parking?.parkingMode, null)

    // Drive and parking never hold together: a scenario on the DRIVE screen that is also a
    // ParkingController gives isDrive true and isParking false, while the same scenario on any
    // other screen gives isParking true.
    val isDrive = session != null && screenState.value == ScenarioScreen.DRIVE
    val isParking = parking != null && !isDrive
    val parkingMode = parkingModeState.value
    buildSceneContent(
        modifier,
        isDrive,
        isParking,
        obstacleState.value,
        parkingMode,
        optionState.value,
        maneuverState.value,
        sceneConfig,
    )
}

/**
 * Sets up the filament engine, loaders, camera and view and builds the scene nodes:
 * grid, path, direction arrow, car, obstacle and parking markers.
 */
@Composable
fun buildSceneContent(
    modifier: Modifier,
    isDrive: Boolean,
    isParking: Boolean,
    obstacle: ObstructionEvent?,
    parkingMode: ParkingMode?,
    scenarioOption: ScenarioOption,
    maneuver: ParkingManeuver?,
    sceneConfig: AirConditioningMappers,
) {
    // Engine, loaders, camera and view are remembered so they survive recomposition, and all of
    // them share the one engine.
    val engine = rememberEngine()
    val modelLoader = rememberModelLoader(engine)
    val materialLoader = rememberMaterialLoader(engine)
    val cameraNode = rememberCameraNode(engine)
    val view = rememberView(engine)

    // Color grading with a linear tone mapper at medium quality is built and set on the view on
    // each recomposition.
    view.setColorGrading(
        ColorGrading.Builder()
            .quality(ColorGrading.QualityLevel.MEDIUM)
            .toneMapper(ToneMapper.Linear())
            .build(engine)
    )

    // The car pose lives in state so that the maneuver collector can write it and the
    // position-keyed effect below reacts to it; heading starts at 0.
    val carPosition = remember { mutableStateOf(TrajectoryData.rearAxisVehiclePosition) }
    val carHeading = remember { mutableFloatStateOf(0.0f) }

    // Keys isDrive and isParking rebuild the grid only when the mode changes; the tile values from
    // sceneConfig are read but are not keys.
    val gridNodes = remember(isDrive, isParking) {
        createGridNodes(TrajectoryData.gridOrigin, sceneConfig.tileSize, sceneConfig.tileGridSize)
    }

    val arrowNode = remember(scenarioOption) {
        val arrowPosition = TrajectoryData.arrowPosition
        val baseRotation = ArrowDefaults.rotation
        // Backward variants reuse an image with z rotated by 180 degrees; TURN_FORWARD and
        // TURN_BACKWARD share one image, and the other options share another.
        val (imageResId, rotation) = when (scenarioOption) {
            ScenarioOption.BACKWARD -> 2131230863 to baseRotation.copy(z = 180.0f)
            ScenarioOption.TURN_FORWARD -> 2131230862 to baseRotation
            ScenarioOption.TURN_BACKWARD -> 2131230862 to baseRotation.copy(z = 180.0f)
            else -> 2131230863 to baseRotation
        }
        createImageNode(materialLoader, imageResId, sceneConfig.imageSize, arrowPosition, rotation).apply {
            // The arrow stays hidden while the option is INIT.
            isVisible = !listOf(null, ScenarioOption.INIT).contains(scenarioOption)
        }
    }

    val obstacleNode: Node = remember(obstacle) {
        val obstaclePosition = TrajectoryData.obstaclePosition
        // Position ordinals 1, 2 and 3 of a detected obstacle each pick a different image; ordinal
        // 0, any other ordinal and any event that is not ObstacleDetected2 keep the default.
        var imageResId = 2131230858
        if (obstacle is ObstacleDetected2) {
            when (obstacle.position.ordinal) {
                1 -> imageResId = 2131230859
                2 -> imageResId = 2131230861
                3 -> imageResId = 2131230860
            }
        }
        createImageNode(materialLoader, imageResId, sceneConfig.imageSize, obstaclePosition, null).apply {
            // The obstacle shows for any ObstacleNearby, or for ObstacleDetected2 only at the
            // three listed positions; when visible it takes the car's current x and y with the
            // obstacle's own z, and the car's heading, read once when the node is built.
            isVisible = obstacle != null && (obstacle is ObstacleNearby ||
                obstacle is ObstacleDetected2 && listOf(
                    ObstaclePosition.IN_FRONT_OF_THE_CAR,
                    ObstaclePosition.BEHIND_THE_CAR,
                    ObstaclePosition.IN_FRONT_OF_THE_CAR_AND_BEHIND,
                ).contains(obstacle.position))
            if (isVisible) {
                position = carPosition.value.copy(z = obstaclePosition.z)
                rotation = Float3(z = carHeading.floatValue)
            }
        }
    }

    val parkingNode = remember(parkingMode) {
        val parkingPosition = TrajectoryData.parkingPosition
        // FORWARD and BACKWARD get their own images, and a null or other mode gets a third; the
        // node shows only when isParking is true and the mode is not null, placed at the car's
        // pose at build time.
        val imageResId = when (parkingMode) {
            ParkingMode.FORWARD -> 2131230856
            ParkingMode.BACKWARD -> 2131230854
            else -> 2131230855
        }
        createImageNode(materialLoader, imageResId, null, parkingPosition, null).apply {
            isVisible = isParking && parkingMode != null
            if (isVisible) {
                position = carPosition.value
                rotation = Float3(z = carHeading.floatValue)
            }
        }
    }

    // The car node is built once with no keys; later moves come from the effect below, not from a
    // rebuild.
    val carNode = remember {
        createImageNode(materialLoader, 2131230853, null, carPosition.value, null)
    }

    // Renderable node for the driven path, colored from the scene configuration
    val pathNodeState = remember(isDrive) {
        val materialInstance = materialLoader.createColorInstance(
            color = sceneConfig.pathColor,
            metallic = 0.0f,
            roughness = 0.4f,
            reflectance = 0.5f,
        )
        // A fresh entity gets a renderable with one primitive, using the PathNode bounding box and
        // the colored material, and then setupGeometry is called on the node.
        val entity = EntityManager.get().create()
        val pathNode = PathNode(materialLoader.engine, entity)
        RenderableManager.Builder(1)
            .boundingBox(PathNode.boundingBox)
            .material(0, materialInstance)
            .build(materialLoader.engine, entity)
        pathNode.setupGeometry()
        pathNode.isVisible = isDrive
        // The node is wrapped in state so that pose updates reach the current one; a change of
        // isDrive makes a new entity and material.
        mutableStateOf(pathNode)
    }

    // The collector restarts when maneuver changes and stops when maneuver becomes null; each pose
    // sets position, heading and the path.
    if (maneuver != null) {
        LaunchedEffect(maneuver) {
            maneuver.poses.collect { pose ->
                carPosition.value = pose.position
                carHeading.floatValue = pose.heading
                pathNodeState.value.update(pose)
            }
        }
    }

    // The effect is keyed on position only, so a heading change without a move does not run it;
    // the camera sits at the car position plus cameraOffset and looks at the car.
    LaunchedEffect(carPosition.value) {
        carNode.position = carPosition.value
        carNode.rotation = Float3(z = carHeading.floatValue)
        cameraNode.position = carPosition.value + sceneConfig.cameraOffset
        cameraNode.lookAt(carNode)
    }

    val pathNode = pathNodeState.value
    // List order sets child order: grid tiles first, then path, arrow, car, obstacle and parking.
    val childNodes = remember(gridNodes, pathNode, arrowNode, carNode, obstacleNode, parkingNode) {
        gridNodes + pathNodeState.value + arrowNode + carNode + obstacleNode + parkingNode
    }

    Box(modifier = modifier) {
        renderSceneView(
            Modifier.fillMaxSize(),
            engine,
            view,
            modelLoader,
            cameraNode,
            childNodes,
            sceneConfig,
        )
    }
}

/**
 * Opaque SceneView scene showing the given nodes through the given camera.
 */
@Composable
fun renderSceneView(
    modifier: Modifier,
    engine: Engine,
    view: View,
    modelLoader: ModelLoader,
    cameraNode: CameraNode,
    childNodes: List<Node>,
    sceneConfig: AirConditioningMappers,
) {
    // The empty tap handler is remembered so that pointerInput gets a stable lambda; taps are
    // detected and ignored.
    val onTap = remember { { _: Offset -> } }
    // The scene is opaque, and each frame passes the engine and the frame time in nanoseconds to
    // sceneConfig.onFrame.
    Scene(
        modifier = modifier.pointerInput(Unit) { detectTapGestures(onTap = onTap) },
        engine = engine,
        modelLoader = modelLoader,
        view = view,
        isOpaque = true,
        cameraNode = cameraNode,
        childNodes = childNodes,
        onFrame = { frameTimeNanos -> sceneConfig.onFrame(engine, frameTimeNanos) },
    )
}
