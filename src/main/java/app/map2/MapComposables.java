/*
 * Forwards each static call from the screens' Java code to a Kotlin composable in
 * MapComposablesKt, or for the camera to MapBridgesKt, handing on every argument, the Composer and
 * the changed flags unchanged; several Java names differ from their Kotlin targets, so renaming a
 * target means updating its forwarder here.
 */
package app.map2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.compose.CameraPositionState;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import map.overlay.MapGeometry;
import map.overlay.MapTileType;

/**
 * The map composables under the names that the screens' Java code calls, with the Composer and
 * the changed flags passed on as the Compose compiler passes them.
 */
public final class MapComposables {
    /**
     * The private constructor keeps the class to its static forwarders.
     */
    private MapComposables() {
    }

    public static void MapScreen(String key, Modifier modifier, PaddingValues contentPadding, Composer composer, int changed) {
        MapComposablesKt.MapScreen(key, modifier, contentPadding, composer, changed);
    }

    /** The pins that are drawn one by one. */
    public static void MarkersContent(List pins, Function1 onPinClick, Composer composer, int changed) {
        // Goes to Pins, despite the Java name MarkersContent.
        MapComposablesKt.Pins(pins, onPinClick, composer, changed);
    }

    /** The pins that the cluster manager groups. */
    public static void MapContent(List pins, Function1 onPinClick, Function1 onClusterClick, Composer composer, int changed) {
        // Goes to PinClustering; unlike app.map's MapContent, this one does not lay out a map by
        // key.
        MapComposablesKt.PinClustering(pins, onPinClick, onClusterClick, composer, changed);
    }

    public static void PolygonsContent(List polygons, MapTileType mapTileType, boolean darkTheme, Function1 onPolygonClick, Composer composer, int changed) {
        MapComposablesKt.Polygons(polygons, mapTileType, darkTheme, onPolygonClick, composer, changed);
    }

    public static void PolylinesContent(List polygons, Composer composer, int changed) {
        // The list named polygons is drawn by PolygonOutlines as outlines only.
        MapComposablesKt.PolygonOutlines(polygons, composer, changed);
    }

    public static void UpdateCamera(CameraPositionState cameraPositionState, float paddingDp, MapGeometry request, Function0 onZoomConsumed, Composer composer, int changed) {
        // paddingDp arrives as a plain float, and updateCamera converts it to dp before calling
        // CameraRequestHandler.
        MapBridgesKt.updateCamera(cameraPositionState, paddingDp, request, onZoomConsumed, composer, changed);
    }

    public static void MapPinIcon(Composer composer, int changed) {
        // MapPinIcon draws MapPreview.
        MapComposablesKt.MapPreview(composer, changed);
    }

    public static void ClusterIcon(Cluster cluster, Composer composer, int changed) {
        // ClusterIcon draws ClusterContent for the given cluster.
        MapComposablesKt.ClusterContent(cluster, composer, changed);
    }

    public static void PinMarker(ClusterPinResource pin, Composer composer, int changed) {
        // PinMarker draws ClusterItemContent for one pin.
        MapComposablesKt.ClusterItemContent(pin, composer, changed);
    }
}
