package app.compose3

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/** Which of ComposableSwitcher's [count] composables is shown; each of them gets the state to switch to another. */
class SwitcherState(val count: Int) {
    var currentIndex by mutableIntStateOf(0)
}
