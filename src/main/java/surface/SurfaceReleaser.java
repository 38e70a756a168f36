/*
 * Runs one of two release actions when it is invoked, chosen by kind. The two untyped fields are
 * cast inside accept according to kind. In one case they are a surface and its texture, both
 * released. In the other they are a renderer and a key: the key is closed, and any surface mapped
 * to that key is moved back into the renderer's state.
 */
package surface;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import app.compose.util.SurfaceEvent;
import app.compose.util.ViewEvent;

import app.function.Acceptor;

import app.render.RenderKey;
import app.render.Renderer;
import app.render.RendererState;

@SuppressWarnings({"unused", "unchecked"})
public final class SurfaceReleaser implements Acceptor {

    // Fixes at construction how first and second will be cast. A pair that does not match the kind
    // throws ClassCastException in accept.
    public final int kind;

    public final Object first;

    public final Object second;

    public SurfaceReleaser(final int s, final Object o, final Object other) {
        this.kind = s;
        this.first = o;
        this.second = other;
    }

    // Kind 0 releases a surface and its SurfaceTexture; any other kind closes
    // an output, detaches its surface from the renderer and re-attaches it to the state
    @Override
    public void accept(final Object obj) {
        switch (this.kind) {
            case 0: {
                // This cast still requires the argument to be a SurfaceEvent, or
                // ClassCastException is thrown.
                SurfaceEvent event = (SurfaceEvent) obj;
                Surface surface = (Surface) this.first;
                surface.release();
                SurfaceTexture texture = (SurfaceTexture) this.second;
                texture.release();
                break;
            }
            default: {
                ViewEvent viewEvent = (ViewEvent) obj;
                Renderer renderer = (Renderer) this.first;
                RenderKey renderKey = (RenderKey) this.second;
                renderKey.close();
                java.util.Map surfaces = renderer.surfaces;
                // Removing the key both drops its entry and returns the surface it held. A null
                // result means the key had no surface, and the state is left untouched.
                Surface removed = (Surface) surfaces.remove(renderKey);
                if (removed != null) {
                    RendererState state = renderer.state;
                    // The state is marked active and reset before the removed surface is attached
                    // to it.
                    state.setActive(true);
                    state.reset();
                    state.attach(removed, true);
                }
                break;
            }
        }
    }

}
