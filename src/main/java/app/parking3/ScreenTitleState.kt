/*
 * Listener state that holds only the screen title, which ChargingPowerViewModel starts as empty.
 */
package app.parking3

import app.state5.Listener

data class ScreenTitleState(val title: String) : Listener
