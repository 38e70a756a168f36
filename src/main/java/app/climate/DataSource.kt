package app.climate

/**
 * The climate settings screens' shared store as their suppliers and collectors take it; the one
 * implementation is [timer.StartupTask], which each of them reads through.
 */
interface DataSource
