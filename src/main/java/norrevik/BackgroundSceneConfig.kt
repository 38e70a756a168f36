package norrevik

/**
 * How the park-assist scene's background is set up (the session configuration's background scene
 * config). The app starts the session without one (null), so the scene keeps its own background;
 * nothing reads its settings.
 */
class BackgroundSceneConfig
