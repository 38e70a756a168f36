package logging

import car.rpa.RpaLogging

/**
 * The RPA log's sink while a park-assist session runs: the session (car.rpa.RpaStarter) installs its plug-in's sink
 * when it starts and removes it again when it is reset; null while no session runs.
 */
object RpaLog {
    @Volatile
    var logging: RpaLogging? = null
}
