/*
 * Renders the legal screen, showing a terms-of-use link and a data-privacy link, or an error
 * screen while the state carries an error. LegalRoute gets the view model from Koin, binds it and
 * passes its collected state and callbacks to LegalContent, which chooses between the error and
 * the links. The same object holds a delete-then-insert helper for a vehicle DAO and two decimal
 * parsers for unsigned integers that return null on bad input or overflow.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import app.theme2.LocalSpacing
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui10.ViewModelBinder.BindViewModel
import app.common.ErrorScreen
import app.ui9.LinkText
import app.components.descriptionRes
import app.consent2.PrivacyUiState
import app.consent2.ReminderViewModel
import app.consent2.onCloseError
import app.consent2.onLinkOpen
import app.state5.uiState
import app.vehicle7.VehicleDaoSet
import app.vehicle7.deleteById
import app.vehicle7.insertAll
import app.theme2.LocalDimensions
import org.koin.androidx.compose.koinViewModel
import app.R

object LegalTextScreens {

    @Composable
    fun showTermsAndPrivacy(
        termsOfUseUrl: String,
        dataPrivacyUrl: String,
        onLinkClick: (String) -> Unit,
    ) {
        Column {
            // Each link text is a string resource formatted with the URL as its argument; the test
            // tags let UI tests find each link.
            LinkText(
                text = stringResource(2131889746, termsOfUseUrl),
                onLinkClick = onLinkClick,
                modifier = Modifier.testTag("terms_and_condition").descriptionRes(2131889746),
            )
            Spacer(modifier = Modifier.height(LocalSpacing.current.medium))
            LinkText(
                text = stringResource(2131889744, dataPrivacyUrl),
                onLinkClick = onLinkClick,
                modifier = Modifier.testTag("data_privacy").descriptionRes(R.string.legal_data_privacy),
            )
        }
    }

    @Composable
    fun LegalRoute() {
        val viewModel = koinViewModel<ReminderViewModel>()
        BindViewModel(viewModel)
        // Collecting the flow as state makes LegalContent recompose on each new PrivacyUiState.
        val state by viewModel.uiState.collectAsState()
        LegalContent(state, viewModel::onLinkOpen, viewModel::onGoBack, viewModel::onCloseError)
    }

    @Composable
    fun LegalContent(
        state: PrivacyUiState,
        onLinkClick: (String) -> Unit,
        onGoBack: () -> Unit,
        onCloseError: () -> Unit,
    ) {
        val error = state.error
        // An error takes the whole screen: the early return keeps the scaffold and links from
        // being composed while error is set.
        if (error != null) {
            ErrorScreen(
                errorInfo = error,
                onReduceError = { onCloseError() },
            )
            return
        }
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                DateScreens.showBackButton(onGoBack)
            },
            content = {
                showTermsAndPrivacy(state.termsOfUseUrl, state.dataPrivacyUrl, onLinkClick)
            },
        )
    }

    /**
     * Deletes the rows for the id first, then inserts the list; a null list makes this a pure
     * delete.
     */
    suspend fun sendRequests(dao: VehicleDaoSet, id: String, list: ArrayList<Any>?) {
        dao.deleteById(id)
        if (list != null) {
            dao.insertAll(list)
        }
    }

    fun parseUnsignedInt(numberString: String): UInt? {
        val length = numberString.length
        if (length == 0) return null

        var result = 0u
        var index = 0
        val firstChar = numberString[0]
        // A first character below '0' is only accepted as a '+' followed by more text, so "+42"
        // parses to 42 while "+" and "-1" return null.
        if (firstChar < '0') {
            if (length == 1 || firstChar != '+') return null
            index = 1
        }
        // Overflow guard: starts at UInt.MAX_VALUE / 36 and is tightened to the decimal limit once exceeded
        var limitBeforeMul = 119304647u
        while (index < length) {
            // Character.digit accepts any Unicode decimal digit, not only ASCII, and returns -1
            // for everything else, including a second sign.
            val digit = Character.digit(numberString[index].code, 10)
            if (digit < 0) return null
            // For "4294967295", the tenth digit finds result 429496729 above the first limit, so
            // the limit becomes UInt.MAX_VALUE / 10u, which equals it, and parsing goes on; an
            // eleventh digit would find the result above that tightened limit and return null.
            if (result > limitBeforeMul) {
                if (limitBeforeMul != 119304647u) return null
                limitBeforeMul = UInt.MAX_VALUE / 10u
                if (result > limitBeforeMul) return null
            }
            val product = result * 10u
            result = product + digit.toUInt()
            // After the limit check the multiplication cannot wrap, so only the added digit can:
            // 4294967290 + 6 wraps below the product and returns null, while 4294967290 + 5 gives
            // UInt.MAX_VALUE.
            if (result < product) return null
            index++
        }
        return result
    }

    fun parseUnsignedLong(numberString: String): ULong? {
        val length = numberString.length
        if (length == 0) return null

        var result = 0uL
        var index = 0
        val firstChar = numberString[0]
        if (firstChar < '0') {
            if (length == 1 || firstChar != '+') return null
            index = 1
        }
        val radix = 10uL
        // Overflow guard: starts at ULong.MAX_VALUE / 36 and is tightened to the decimal limit once exceeded
        var limitBeforeMul = 512409557603043100uL
        // Same scheme as parseUnsignedInt in ULong, where the tightened limit is
        // 1844674407370955161 and the UInt digit is widened to ULong when added.
        while (index < length) {
            val digit = Character.digit(numberString[index].code, 10)
            if (digit < 0) return null
            if (result > limitBeforeMul) {
                if (limitBeforeMul != 512409557603043100uL) return null
                limitBeforeMul = ULong.MAX_VALUE / radix
                if (result > limitBeforeMul) return null
            }
            val product = result * radix
            result = product + digit.toUInt()
            if (result < product) return null
            index++
        }
        return result
    }
}
