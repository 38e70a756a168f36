/*
 * Holds the setup and changing state for touch gesture handling: the engine provider, a Filament
 * Manipulator, the current mode starting at NONE, a pointer tracker, lists for active pointers,
 * history and listeners, and fixed limits assigned in the constructor.
 */
package app.gesture;

import app.viewer.EngineProvider;
import com.google.android.filament.utils.Manipulator;
import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

public final class GestureState {

    public final Function0 engine;

    /**
     * Unlike the engine provider, the manipulator, mode and tracker are not final and can be
     * replaced after construction.
     */
    public Manipulator manipulator;

    public final boolean enabled;

    public GestureMode mode;

    public PointerTracker tracker;

    public final ArrayList activePointers;

    public final int maxTouchPoints;

    public final int minPointerDistance;

    public final ArrayList pointerHistory;

    public final int maxZoomSteps;

    public final ArrayList listeners;

    public final float sensitivity;

    public GestureState(EngineProvider engineProvider, Manipulator manipulator) {
        this.enabled = true;

        this.sensitivity = 0.1f;

        this.mode = GestureMode.NONE;

        this.tracker = new PointerTracker();

        this.maxZoomSteps = 10;

        this.minPointerDistance = 10;

        this.maxTouchPoints = 2;

        this.engine = engineProvider;

        this.manipulator = manipulator;

        this.activePointers = new ArrayList();

        this.pointerHistory = new ArrayList();

        this.listeners = new ArrayList();

    }


}
