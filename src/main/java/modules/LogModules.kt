package modules

import logging2.ModuleName

/** The module names under which the framework's parts log. */
object LogModules {
    val scheduler: ModuleName = ModuleName("Scheduler")
}
