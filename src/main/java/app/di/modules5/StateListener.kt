/*
 * Enum of event listeners usable as plain (Event) -> Any? functions; each of the eight constants
 * returns null for every event, so picking NONE, PLAY or STOP changes the listener's identity but
 * never its result.
 */
package app.di.modules5

import statemachine2.Event

enum class StateListener : (Event) -> Any? {

    NONE {
        override fun invoke(event: Event): Any? {
            return null
        }
    },
    LOG {
        override fun invoke(event: Event): Any? {
            return null
        }
    },
    SAVE {
        override fun invoke(event: Event): Any? {
            return null
        }
    },
    RESET {
        override fun invoke(event: Event): Any? {
            return null
        }
    },
    CLEAR {
        override fun invoke(event: Event): Any? {
            return null
        }
    },
    REPORT {
        override fun invoke(event: Event): Any? {
            return null
        }
    },
    PLAY {
        override fun invoke(event: Event): Any? {
            return null
        }
    },
    STOP {
        override fun invoke(event: Event): Any? {
            return null
        }
    }
}
