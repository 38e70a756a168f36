/*
 * Shows a challenges intro screen and also provides a string-matching helper.
 * ChallengesIntroScreen gets a ChallengesViewModel from Koin, calls its ObserveLifecycle, and
 * passes two of its handlers into the stateless ChallengesContent, which shows both buttons in a
 * Scaffold bottom bar above a fixed text body. matchesIgnoringParentheses is independent of the UI
 * code.
 */
package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.account.ChallengesViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The JVM name ChallengesScreen differs from the Kotlin name, so Java callers use
 * ChallengesScreen.
 */
@Composable
@JvmName("ChallengesScreen")
fun ChallengesIntroScreen() {

    val viewModel = koinViewModel<ChallengesViewModel>()
    viewModel.ObserveLifecycle()
    ChallengesContent(
        onTakeNewChallenges = viewModel::onTakeNewChallenges,
        onViewRewards = viewModel::onViewRewards
    )
}

/**
 * The no-op defaults let this layout be shown without a view model, for example in a preview.
 */
@Composable
fun ChallengesContent(
    onTakeNewChallenges: () -> Unit = {},
    onViewRewards: () -> Unit = {}
) {
    Scaffold(
        bottomBar = {
            Column {
                Button(onClick = onTakeNewChallenges) {
                    Text("Hast du Lust auf neue Challenges?")
                }
                TextButton(onClick = onViewRewards) {
                    Text("Rewards")
                }
            }
        }
    ) { contentPadding ->
        Text(
            "Hast schon 3 feste Angebote wie Treatstore, Lade dich auf, Strom Rewards, HVO100",
            Modifier.padding(contentPadding)
        )
    }
}

// True if current equals other, also when current is wrapped in one outer pair of parentheses
fun matchesIgnoringParentheses(current: String, other: String?): Boolean {
    if (current == other) {
        return true
    }
    if (current.length == 0) {
        return false
    }
    var openCount = 0
    // Tracks nesting depth across the whole string.
    current.forEachIndexed { index, char ->
        if (index == 0 && char != '(') {
            return false
        }
        if (char == '(') {
            openCount++
        } else if (char == ')') {
            // If depth reaches zero before the last character, the first '(' closes early, as in
            // "(a)(b)", so there is no single outer pair.
            openCount--
            if (openCount == 0 && index != current.length - 1) {
                return false
            }
        }
    }
    // Unbalanced input such as "(a" ends with depth 1 and is rejected.
    if (openCount != 0) {
        return false
    }
    // Only one outer layer is removed and trimmed, so "( x )" matches "x", but "((x))" leaves
    // "(x)" and does not match "x".
    return current.substring(1, current.length - 1).trim() == other
}
