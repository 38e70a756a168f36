package norrevik

/**
 * How the park-assist scene's background is set up ([NorreVikConfiguration.backgroundSceneConfig]).
 * The app starts the session without one (RpaStarter passes null), so the scene keeps its own
 * background; nothing reads its settings.
 */
class BackgroundSceneConfig
