package app.flow3

/**
 * What a load reports to the screen: a success with its value, an error, or [Loading] while it
 * runs. Every value is also a [Result].
 */
sealed interface UiEvent<out T>
