/*
 * Front and rear window heating states as text, stored as windowHeating_front and
 * windowHeating_rear.
 */
package app.airconditioning

data class WindowHeatingEntity(
    val front: String,
    val rear: String,
)
