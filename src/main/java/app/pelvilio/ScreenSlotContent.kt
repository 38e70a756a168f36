/*
 * Routes one three-argument call to one of 30 private rendering routines, chosen by the selector
 * given at construction, so one class can fill many different screen slots. invoke casts the first
 * argument to the state, error or layout object the chosen routine needs, the second to the
 * Composer and the third to the integer change flags. Every routine hands onAction to the screen
 * or error component it draws. Most routines first complete the first parameter's change bits and
 * return early through skipToGroupEnd when nothing changed and the composer is skipping. The error
 * routines wrap onAction in a remembered callback and then call ErrorUiComponents.showErrorScreen
 * with a screen-specific name.
 */
package app.pelvilio

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import app.bridge.FirmwareUpdateScreenKt
import app.buttonarea.ButtonAreaContent
import app.zendavo.ZendaVoOverviewUiState
import app.zendavo.order.OrderZendaVoUiState
import app.welvivia.WelviViaState
import app.welvivia.detail.QuavoMexDetailUiState
import app.chargingsession.ChargingSessionState
import app.ui9.ButtonRenderer
import app.components.DividerKt
import app.ui9.VehicleFeedbackContent
import app.ui9.ScreenContent
import app.compose.lambda.ComposableLambdas
import app.consents.ConsentsScreensKt
import app.events2.QuavoMexUiState
import app.screens2.WelviViaList
import app.screens2.ChargingSessionDetail
import app.screens2.ComposableScreens
import app.quavomex.QuavoMexKt
import app.invoices.InvoicesUiState
import app.ui10.CouponsScreenKt
import app.ui10.InvoiceScreenKt
import app.ui.components2.ZendaVoKt
import app.ui.content.ComposableLambdaHolder
import app.ui.content.PrimaryFooterContent
import app.ui.content.SecondaryFooterContent
import app.ui.error.ErrorUiComponents
import d8.OrderZendaVoContent
import androidx.compose.runtime.Composer
import coupons.presentation.CouponScreenState
import country.selection.ConsentItem
import androidx.compose.ui.Modifier
import firmware.ui.PelviLioState
import sheetlayout.ColumnScope
import ui.loadingcontent.ErrorState
import app.viewmodel7.PrivorioSettingsUiState

/** Slot content lambda; [selector] picks which screen part is rendered. */
class ScreenSlotContent(@JvmField val selector: Int, @JvmField val onAction: (Any?) -> Unit) : (Any?, Any?, Any?) -> Unit {
    /**
     * Draws the coupons error screen for an ErrorState with two remembered callbacks, a retry and
     * a dismiss, and both of them call onAction with Unit.
     */
    private fun renderCoupons(error: ErrorState, composer: Composer, changed: Int) {
        var `$changed` = changed
        // Bits 1 to 3 (mask 14) carry the first parameter's change state. When both state bits
        // (mask 6) are clear, the caller did not know the state, so it is worked out here: by
        // identity through changedInstance when bit 8 is set, otherwise by equality through
        // changed. The result is 4 for changed and 2 for unchanged.
        if (`$changed` and 6 == 0) {
            `$changed` = `$changed` or if (`$changed` and 8 == 0) {
                if (composer.changed(error)) 4 else 2
            } else {
                if (composer.changedInstance(error)) 4 else 2
            }
        }
        // Skips only when the masked flags equal 18. For example, changed = 16 with an unchanged
        // error becomes 16 or 2 = 18 and skips while the composer is skipping. A changed error
        // gives 16 or 4 = 20, and 20 and 19 = 16, so it renders. With bit 0 set, 17 or 2 = 19,
        // which also renders.
        if (`$changed` and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val composerImpl = composer
        // The replaceable group, under a key used nowhere else in this class, scopes the
        // remembered slot, so the retry lambda is read back from the same place on each
        // recomposition.
        composerImpl.startReplaceableGroup(-1555882768)
        val retryInvalid = composerImpl.changed(onAction)
        var onRetry = composerImpl.rememberedValue()
        // The lambda is built only on first composition, while the slot still holds
        // Composer.Empty, or when onAction compares as changed. Otherwise the stored instance is
        // reused, so showErrorScreen gets the same callback object each time.
        if (retryInvalid || onRetry === Composer.Empty) {
            onRetry = {
                onAction(Unit)
            }
            composerImpl.updateRememberedValue(onRetry)
        }
        composerImpl.endReplaceableGroup()
        // A second group with a different key gives the dismiss callback its own slot; it follows
        // the same rebuild rule as the retry callback.
        composerImpl.startReplaceableGroup(-1555880337)
        val dismissInvalid = composerImpl.changed(onAction)
        var onDismiss = composerImpl.rememberedValue()
        if (dismissInvalid || onDismiss === Composer.Empty) {
            onDismiss = {
                onAction(Unit)
            }
            composerImpl.updateRememberedValue(onDismiss)
        }
        composerImpl.endReplaceableGroup()
        // rememberedValue returns Any?, hence the casts to () -> Unit. The literal name is marked
        // by 6. The error's bits move from bits 1 to 3 up to bits 4 to 6 through shl 3 and mask
        // 112, because the error is the second argument: 4 shl 3 = 32, so 6 or 32 = 38. Here
        // onRetry and onDismiss fill the fourth and fifth positions and the last argument is 4,
        // while the other error routines pass null fourth and use 12.
        ErrorUiComponents.showErrorScreen("coupons", error, null, onRetry as () -> Unit, onDismiss as () -> Unit, composerImpl, 6 or (`$changed` shl 3 and 112), 4)
    }

    /**
     * Draws InvoicesContent for the invoices state after the same change check and skip as above.
     */
    private fun renderDetail(item: InvoicesUiState, composer: Composer, changed: Int) {
        var `$changed` = changed
        if (`$changed` and 6 == 0) {
            `$changed` = `$changed` or if (`$changed` and 8 == 0) {
                if (composer.changed(item)) 4 else 2
            } else {
                if (composer.changedInstance(item)) 4 else 2
            }
        }
        if (`$changed` and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Only the state's own bits (mask 14) reach the callee, so bit 0 and any higher bits are
        // dropped, and bit 8 is added on top.
        InvoiceScreenKt.InvoicesContent(item, onAction, composer, `$changed` and 14 or 8)
    }

    /**
     * Shows the error screen named invoice with a single remembered callback: null fills the third
     * and fourth positions, onRetry goes fifth, and the last argument is 12.
     */
    private fun renderInvoice(error: ErrorState, composer: Composer, changed: Int) {
        var `$changed` = changed
        if (`$changed` and 6 == 0) {
            `$changed` = `$changed` or if (`$changed` and 8 == 0) {
                if (composer.changed(error)) 4 else 2
            } else {
                if (composer.changedInstance(error)) 4 else 2
            }
        }
        if (`$changed` and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val composerImpl = composer
        // All group keys in this class are distinct, which keeps the remembered lambdas of
        // different routines apart.
        composerImpl.startReplaceableGroup(-556624259)
        val invalid = composerImpl.changed(onAction)
        var onRetry = composerImpl.rememberedValue()
        if (invalid || onRetry === Composer.Empty) {
            onRetry = {
                onAction(Unit)
            }
            composerImpl.updateRememberedValue(onRetry)
        }
        composerImpl.endReplaceableGroup()
        ErrorUiComponents.showErrorScreen("invoice", error, null, null, onRetry as () -> Unit, composerImpl, 6 or (`$changed` shl 3 and 112), 12)
    }

    /**
     * Draws FirmwareUpdateContent for the firmware state after the change check.
     */
    private fun renderFirmware(state: PelviLioState, composer: Composer, changed: Int) {
        var `$changed` = changed
        if (`$changed` and 6 == 0) {
            `$changed` = `$changed` or if (`$changed` and 8 == 0) {
                if (composer.changed(state)) 4 else 2
            } else {
                if (composer.changedInstance(state)) 4 else 2
            }
        }
        if (`$changed` and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Unlike the routines that add 8, this call forwards only mask 14 of the flags.
        FirmwareUpdateScreenKt.FirmwareUpdateContent(state, onAction, composer, `$changed` and 14)
    }

    /**
     * Shows the error screen named privorio_firmware, with the same single-callback layout as
     * renderInvoice.
     */
    private fun renderPrivorioFirmwareError(err: ErrorState, composer: Composer, changed: Int) {
        var `$changed` = changed
        if (`$changed` and 6 == 0) {
            `$changed` = `$changed` or if (`$changed` and 8 == 0) {
                if (composer.changed(err)) 4 else 2
            } else {
                if (composer.changedInstance(err)) 4 else 2
            }
        }
        if (`$changed` and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val composerImpl = composer
        composerImpl.startReplaceableGroup(-969666980)
        val invalid = composerImpl.changed(onAction)
        var onRetry = composerImpl.rememberedValue()
        if (invalid || onRetry === Composer.Empty) {
            onRetry = {
                onAction(Unit)
            }
            composerImpl.updateRememberedValue(onRetry)
        }
        composerImpl.endReplaceableGroup()
        // The flags follow the pattern traced in renderCoupons: 6 for the literal name, and the
        // error's bits shifted into the second slot.
        ErrorUiComponents.showErrorScreen("privorio_firmware", err, null, null, onRetry as () -> Unit, composerImpl, 6 or (`$changed` shl 3 and 112), 12)
    }

    /**
     * Draws the primary footer through ButtonRenderer around the given modifier.
     */
    private fun renderPrimaryFooter(modifier: Modifier, composer: Composer, changed: Int) {
        var `$changed` = changed
        if (`$changed` and 6 == 0) {
            // No stability bit is consulted for a Modifier: whenever bits 6 are clear, the state
            // is found by equality through changed.
            `$changed` = `$changed` or if (composer.changed(modifier)) 4 else 2
        }
        if (`$changed` and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The content lambda is wrapped by composableLambda under its own fixed key together with
        // ComposableLambdaHolder index 0 and onAction. The flags add 432 to the modifier's bits,
        // which sets both state bits of the second slot (48) and of the third slot (384).
        ButtonRenderer.render(modifier, PrimaryFooterContent.content, ComposableLambdas.composableLambda(-309478586, ComposableLambdaHolder(0, onAction), composer), composer, `$changed` and 14 or 432, 0)
    }

    /**
     * Matches renderPrimaryFooter except for SecondaryFooterContent, a different lambda key and
     * holder index 1.
     */
    private fun renderSecondaryFooter(modifier: Modifier, composer: Composer, changed: Int) {
        var `$changed` = changed
        if (`$changed` and 6 == 0) {
            `$changed` = `$changed` or if (composer.changed(modifier)) 4 else 2
        }
        if (`$changed` and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        ButtonRenderer.render(modifier, SecondaryFooterContent.content, ComposableLambdas.composableLambda(897084610, ComposableLambdaHolder(1, onAction), composer), composer, `$changed` and 14 or 432, 0)
    }

    /**
     * The column scope is never compared. Mask 17 reads only bit 0 and bit 4, so changed = 16
     * skips while the composer is skipping, and 17 renders CategoryList, which receives 0 as its
     * own flags.
     */
    private fun renderBottomSheet(column: ColumnScope, composer: Composer, changed: Int) {
        if (changed and 17 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            VehicleFeedbackContent.CategoryList(onAction, composer, 0)
        }
    }

    /**
     * Draws the button area through ButtonRenderer, using ButtonAreaContent and holder index 2.
     */
    private fun renderButtonArea(modifier: Modifier, composer: Composer, changed: Int) {
        var `$changed` = changed
        if (`$changed` and 6 == 0) {
            // The negated test still yields 2 for an unchanged and 4 for a changed modifier, the
            // same outcome as in the footer routines.
            `$changed` = `$changed` or if (!composer.changed(modifier)) 2 else 4
        }
        if (`$changed` and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Uses 432 for the same purpose as the footer calls, under yet another fixed lambda key.
        ButtonRenderer.render(modifier, ButtonAreaContent.content, ComposableLambdas.composableLambda(-1243337448, ComposableLambdaHolder(2, onAction), composer), composer, `$changed` and 14 or 432, 0)
    }

    /**
     * Draws ScreenContent for the settings state after the change check, forwarding only mask 14
     * and no bit 8.
     */
    private fun renderPrivorioSettings(state: PrivorioSettingsUiState, composer: Composer, changed: Int) {
        var `$changed` = changed
        if (`$changed` and 6 == 0) {
            `$changed` = `$changed` or if (`$changed` and 8 == 0) {
                if (composer.changed(state)) 4 else 2
            } else {
                if (composer.changedInstance(state)) 4 else 2
            }
        }
        if (`$changed` and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        ScreenContent(state, onAction, composer, `$changed` and 14)
    }

    /**
     * Shows the error screen named privorio_settings, with one remembered callback in the fifth
     * position.
     */
    private fun renderPrivorioSettingsError(err: ErrorState, composer: Composer, changed: Int) {
        var `$changed` = changed
        if (`$changed` and 6 == 0) {
            `$changed` = `$changed` or if (`$changed` and 8 == 0) {
                if (composer.changed(err)) 4 else 2
            } else {
                if (composer.changedInstance(err)) 4 else 2
            }
        }
        if (`$changed` and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val composerImpl = composer
        composerImpl.startReplaceableGroup(-518345895)
        val invalid = composerImpl.changed(onAction)
        var onRetry = composerImpl.rememberedValue()
        if (invalid || onRetry === Composer.Empty) {
            onRetry = {
                onAction(Unit)
            }
            composerImpl.updateRememberedValue(onRetry)
        }
        composerImpl.endReplaceableGroup()
        ErrorUiComponents.showErrorScreen("privorio_settings", err, null, null, onRetry as () -> Unit, composerImpl, 6 or (`$changed` shl 3 and 112), 12)
    }

    /**
     * Draws the AddressInput content for the order state after the standard change check and skip.
     */
    private fun renderOrderZendaVo(state: OrderZendaVoUiState, composer: Composer, changed: Int) {
        var `$changed` = changed
        if (`$changed` and 6 == 0) {
            `$changed` = `$changed` or if (`$changed` and 8 == 0) {
                if (composer.changed(state)) 4 else 2
            } else {
                if (composer.changedInstance(state)) 4 else 2
            }
        }
        if (`$changed` and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The stability bits come from OrderZendaVoUiState.stableFlags instead of a literal
        // 8.
        OrderZendaVoContent.AddressInput(state, onAction, composer, `$changed` and 14 or OrderZendaVoUiState.stableFlags)
    }

    /**
     * Shows the error screen named order_charging_card with one remembered callback.
     */
    private fun renderOrderZendaVoError(err: ErrorState, composer: Composer, changed: Int) {
        var `$changed` = changed
        if (`$changed` and 6 == 0) {
            `$changed` = `$changed` or if (`$changed` and 8 == 0) {
                if (composer.changed(err)) 4 else 2
            } else {
                if (composer.changedInstance(err)) 4 else 2
            }
        }
        if (`$changed` and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val stableFlags = OrderZendaVoContent.stableFlags
        val composerImpl = composer
        composerImpl.startReplaceableGroup(1193597639)
        val invalid = composerImpl.changed(onAction)
        var onRetry = composerImpl.rememberedValue()
        if (invalid || onRetry === Composer.Empty) {
            onRetry = {
                onAction(Unit)
            }
            composerImpl.updateRememberedValue(onRetry)
        }
        composerImpl.endReplaceableGroup()
        // Apart from its group key and name, this call matches the other single-callback error
        // routines, with last argument 12.
        ErrorUiComponents.showErrorScreen("order_charging_card", err, null, null, onRetry as () -> Unit, composerImpl, 6 or (`$changed` shl 3 and 112), 12)
    }

    /**
     * Draws ZendaVoOverview for the overview state after the change check.
     */
    private fun renderZendaVoOverview(state: ZendaVoOverviewUiState, composer: Composer, changed: Int) {
        var `$changed` = changed
        if (`$changed` and 6 == 0) {
            `$changed` = `$changed` or if (`$changed` and 8 == 0) {
                if (composer.changed(state)) 4 else 2
            } else {
                if (composer.changedInstance(state)) 4 else 2
            }
        }
        if (`$changed` and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Forwards the state's bits with bit 8 added, as in renderDetail.
        ZendaVoKt.ZendaVoOverview(state, onAction, composer, `$changed` and 14 or 8)
    }

    /**
     * Shows the error screen named charging_card_overview with one remembered callback.
     */
    private fun renderZendaVoOverviewError(err: ErrorState, composer: Composer, changed: Int) {
        var `$changed` = changed
        if (`$changed` and 6 == 0) {
            `$changed` = `$changed` or if (`$changed` and 8 == 0) {
                if (composer.changed(err)) 4 else 2
            } else {
                if (composer.changedInstance(err)) 4 else 2
            }
        }
        if (`$changed` and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val stableFlags = ZendaVoKt.stableFlags
        val composerImpl = composer
        composerImpl.startReplaceableGroup(-1762036888)
        val invalid = composerImpl.changed(onAction)
        var onRetry = composerImpl.rememberedValue()
        if (invalid || onRetry === Composer.Empty) {
            onRetry = {
                onAction(Unit)
            }
            composerImpl.updateRememberedValue(onRetry)
        }
        composerImpl.endReplaceableGroup()
        ErrorUiComponents.showErrorScreen("charging_card_overview", err, null, null, onRetry as () -> Unit, composerImpl, 6 or (`$changed` shl 3 and 112), 12)
    }

    /**
     * Draws SessionSummary for the detail state, passing the state's bits with bit 8 added.
     */
    private fun renderHistoryDetail(state: QuavoMexDetailUiState, composer: Composer, changed: Int) {
        var `$changed` = changed
        if (`$changed` and 6 == 0) {
            `$changed` = `$changed` or if (`$changed` and 8 == 0) {
                if (composer.changed(state)) 4 else 2
            } else {
                if (composer.changedInstance(state)) 4 else 2
            }
        }
        if (`$changed` and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The skip above has already returned when the state was unchanged and the composer was
        // skipping, so this call only runs on a render.
        ChargingSessionDetail.SessionSummary(state, onAction, composer, `$changed` and 14 or 8)
    }

    /**
     * Shows the error screen named home_charging_history_detail with one remembered callback.
     */
    private fun renderHistoryDetailError(err: ErrorState, composer: Composer, changed: Int) {
        var `$changed` = changed
        if (`$changed` and 6 == 0) {
            `$changed` = `$changed` or if (`$changed` and 8 == 0) {
                if (composer.changed(err)) 4 else 2
            } else {
                if (composer.changedInstance(err)) 4 else 2
            }
        }
        if (`$changed` and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val composerImpl = composer
        composerImpl.startReplaceableGroup(-648021236)
        val invalid = composerImpl.changed(onAction)
        var onRetry = composerImpl.rememberedValue()
        if (invalid || onRetry === Composer.Empty) {
            onRetry = {
                onAction(Unit)
            }
            composerImpl.updateRememberedValue(onRetry)
        }
        composerImpl.endReplaceableGroup()
        ErrorUiComponents.showErrorScreen("home_charging_history_detail", err, null, null, onRetry as () -> Unit, composerImpl, 6 or (`$changed` shl 3 and 112), 12)
    }

    /**
     * Inside a lazy list item, draws the export button and then a divider of height 32. The item
     * scope is not compared, so the skip uses mask 17 as in renderBottomSheet.
     */
    private fun renderExportItem(lazyItemScope: LazyItemScope, composer: Composer, changed: Int) {
        if (changed and 17 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        ComposableScreens.ExportButton(onAction, composer, 0)
        // The divider comes after the button, so it appears below it in the item.
        DividerKt.Divider(SizeKt.height(Modifier, 32), composer)
    }

    /**
     * Chooses between two contents from the session state's isLoading flag.
     */
    private fun renderChargingSession(s: ChargingSessionState, composer: Composer, changed: Int) {
        var `$changed` = changed
        if (`$changed` and 6 == 0) {
            `$changed` = `$changed` or if (`$changed` and 8 == 0) {
                if (composer.changed(s)) 4 else 2
            } else {
                if (composer.changedInstance(s)) 4 else 2
            }
        }
        if (`$changed` and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // While loading, ListContent gets the session's items and 0 flags. Each branch sits in its
        // own replaceable group with a distinct key, so flipping isLoading swaps the group instead
        // of reusing the other branch's slots.
        if (s.isLoading) {
            val composerImpl = composer
            composerImpl.startReplaceableGroup(-1875344161)
            ComposableScreens.ListContent(onAction, s.items, composerImpl, 0)
            composerImpl.endReplaceableGroup()
            return
        }
        // When not loading, ActionButton gets the whole state with its bits plus 8.
        val composerImpl = composer
        composerImpl.startReplaceableGroup(-1875262941)
        ComposableScreens.ActionButton(s, onAction, composerImpl, `$changed` and 14 or 8)
        composerImpl.endReplaceableGroup()
    }

    /**
     * Shows the error screen named home_charging_history_export_pdf with one remembered callback.
     */
    private fun renderExportPdfError(err: ErrorState, composer: Composer, changed: Int) {
        var `$changed` = changed
        if (`$changed` and 6 == 0) {
            `$changed` = `$changed` or if (`$changed` and 8 == 0) {
                if (composer.changed(err)) 4 else 2
            } else {
                if (composer.changedInstance(err)) 4 else 2
            }
        }
        if (`$changed` and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val composerImpl = composer
        composerImpl.startReplaceableGroup(-60484784)
        val invalid = composerImpl.changed(onAction)
        var onRetry = composerImpl.rememberedValue()
        if (invalid || onRetry === Composer.Empty) {
            onRetry = {
                onAction(Unit)
            }
            composerImpl.updateRememberedValue(onRetry)
        }
        composerImpl.endReplaceableGroup()
        ErrorUiComponents.showErrorScreen("home_charging_history_export_pdf", err, null, null, onRetry as () -> Unit, composerImpl, 6 or (`$changed` shl 3 and 112), 12)
    }

    /**
     * Runs no change check and no skip here; only the list's bits from the incoming flags (mask
     * 14) reach HistoryList, along with onAction.
     */
    private fun renderHistoryList(list: List<*>, composer: Composer, changed: Int) {
        QuavoMexKt.HistoryList(list, onAction, composer, changed and 14)
    }

    /**
     * Shows the error screen named home_charging_history with one remembered callback.
     */
    private fun renderHistoryListError(err: ErrorState, composer: Composer, changed: Int) {
        var `$changed` = changed
        if (`$changed` and 6 == 0) {
            `$changed` = `$changed` or if (`$changed` and 8 == 0) {
                if (composer.changed(err)) 4 else 2
            } else {
                if (composer.changedInstance(err)) 4 else 2
            }
        }
        if (`$changed` and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val historyState = QuavoMexKt.historyState
        val composerImpl = composer
        composerImpl.startReplaceableGroup(-1823406829)
        val invalid = composerImpl.changed(onAction)
        var onRetry = composerImpl.rememberedValue()
        if (invalid || onRetry === Composer.Empty) {
            onRetry = {
                onAction(Unit)
            }
            composerImpl.updateRememberedValue(onRetry)
        }
        composerImpl.endReplaceableGroup()
        ErrorUiComponents.showErrorScreen("home_charging_history", err, null, null, onRetry as () -> Unit, composerImpl, 6 or (`$changed` shl 3 and 112), 12)
    }

    /**
     * Shows either the date dialog or the filters row, depending on the state.
     */
    private fun renderQuavoMex(state: QuavoMexUiState, composer: Composer, changed: Int) {
        var `$changed` = changed
        if (`$changed` and 6 == 0) {
            `$changed` = `$changed` or if (`$changed` and 8 == 0) {
                if (composer.changed(state)) 4 else 2
            } else {
                if (composer.changedInstance(state)) 4 else 2
            }
        }
        if (`$changed` and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // When isDatePicker is true, only Dialog is drawn, with 0 flags, and the routine returns
        // before FiltersRow.
        val isDatePicker = state.isDatePicker
        val composerImpl = composer
        if (isDatePicker) {
            composerImpl.startReplaceableGroup(1192876603)
            QuavoMexKt.Dialog(onAction, composerImpl, 0)
            composerImpl.endReplaceableGroup()
            return
        }
        // This is the non-dialog branch, under its own group key, and FiltersRow gets the state's
        // bits plus 8.
        composerImpl.startReplaceableGroup(1192877585)
        QuavoMexKt.FiltersRow(state, onAction, composerImpl, `$changed` and 14 or 8)
        composerImpl.endReplaceableGroup()
    }

    /**
     * Uses the same screen name as renderHistoryListError, home_charging_history, but remembers
     * its callback under a separate group key.
     */
    private fun renderQuavoMexError(err: ErrorState, composer: Composer, changed: Int) {
        var `$changed` = changed
        if (`$changed` and 6 == 0) {
            `$changed` = `$changed` or if (`$changed` and 8 == 0) {
                if (composer.changed(err)) 4 else 2
            } else {
                if (composer.changedInstance(err)) 4 else 2
            }
        }
        if (`$changed` and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val historyState = QuavoMexKt.historyState
        val composerImpl = composer
        composerImpl.startReplaceableGroup(1192873333)
        val invalid = composerImpl.changed(onAction)
        var onRetry = composerImpl.rememberedValue()
        if (invalid || onRetry === Composer.Empty) {
            onRetry = {
                onAction(Unit)
            }
            composerImpl.updateRememberedValue(onRetry)
        }
        composerImpl.endReplaceableGroup()
        ErrorUiComponents.showErrorScreen("home_charging_history", err, null, null, onRetry as () -> Unit, composerImpl, 6 or (`$changed` shl 3 and 112), 12)
    }

    /**
     * Draws WelviViaList for the list state, forwarding its bits with bit 8 added.
     */
    private fun renderWelviVia(state: WelviViaState, composer: Composer, changed: Int) {
        var `$changed` = changed
        if (`$changed` and 6 == 0) {
            `$changed` = `$changed` or if (`$changed` and 8 == 0) {
                if (composer.changed(state)) 4 else 2
            } else {
                if (composer.changedInstance(state)) 4 else 2
            }
        }
        if (`$changed` and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        WelviViaList.render(state, onAction, composer, `$changed` and 14 or 8)
    }

    /**
     * Shows the error screen named charging_history with one remembered callback.
     */
    private fun renderWelviViaError(err: ErrorState, composer: Composer, changed: Int) {
        var `$changed` = changed
        if (`$changed` and 6 == 0) {
            `$changed` = `$changed` or if (`$changed` and 8 == 0) {
                if (composer.changed(err)) 4 else 2
            } else {
                if (composer.changedInstance(err)) 4 else 2
            }
        }
        if (`$changed` and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val composerImpl = composer
        composerImpl.startReplaceableGroup(-1176397051)
        val invalid = composerImpl.changed(onAction)
        var onRetry = composerImpl.rememberedValue()
        if (invalid || onRetry === Composer.Empty) {
            onRetry = {
                onAction(Unit)
            }
            composerImpl.updateRememberedValue(onRetry)
        }
        composerImpl.endReplaceableGroup()
        ErrorUiComponents.showErrorScreen("charging_history", err, null, null, onRetry as () -> Unit, composerImpl, 6 or (`$changed` shl 3 and 112), 12)
    }

    /**
     * Draws ConsentStep for one consent item, forwarding only mask 14.
     */
    private fun renderConsent(item: ConsentItem, composer: Composer, changed: Int) {
        var `$changed` = changed
        if (`$changed` and 6 == 0) {
            `$changed` = `$changed` or if (`$changed` and 8 == 0) {
                if (composer.changed(item)) 4 else 2
            } else {
                if (composer.changedInstance(item)) 4 else 2
            }
        }
        if (`$changed` and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // No bit 8 is added here, unlike several sibling routines.
        ConsentsScreensKt.ConsentStep(item, onAction, composer, `$changed` and 14)
    }

    /**
     * Shows the error screen named consents_ with one remembered callback.
     */
    private fun renderConsentError(err: ErrorState, composer: Composer, changed: Int) {
        var `$changed` = changed
        if (`$changed` and 6 == 0) {
            `$changed` = `$changed` or if (`$changed` and 8 == 0) {
                if (composer.changed(err)) 4 else 2
            } else {
                if (composer.changedInstance(err)) 4 else 2
            }
        }
        if (`$changed` and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val stableFlags = ConsentsScreensKt.stableFlags
        val composerImpl = composer
        composerImpl.startReplaceableGroup(-1112636551)
        val invalid = composerImpl.changed(onAction)
        var onRetry = composerImpl.rememberedValue()
        if (invalid || onRetry === Composer.Empty) {
            onRetry = {
                onAction(Unit)
            }
            composerImpl.updateRememberedValue(onRetry)
        }
        composerImpl.endReplaceableGroup()
        ErrorUiComponents.showErrorScreen("consents_", err, null, null, onRetry as () -> Unit, composerImpl, 6 or (`$changed` shl 3 and 112), 12)
    }

    /**
     * Draws StateContent for the coupon screen state, forwarding only mask 14.
     */
    private fun renderCouponState(state: CouponScreenState, composer: Composer, changed: Int) {
        var `$changed` = changed
        if (`$changed` and 6 == 0) {
            `$changed` = `$changed` or if (`$changed` and 8 == 0) {
                if (composer.changed(state)) 4 else 2
            } else {
                if (composer.changedInstance(state)) 4 else 2
            }
        }
        if (`$changed` and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        CouponsScreenKt.StateContent(state, onAction, composer, `$changed` and 14)
    }

    /**
     * Shows the error screen named add_or_replace. This routine is also what invoke falls back to
     * for any unlisted selector.
     */
    private fun renderAddOrReplaceError(err: ErrorState, composer: Composer, changed: Int) {
        var `$changed` = changed
        if (`$changed` and 6 == 0) {
            `$changed` = `$changed` or if (`$changed` and 8 == 0) {
                if (composer.changed(err)) 4 else 2
            } else {
                if (composer.changedInstance(err)) 4 else 2
            }
        }
        if (`$changed` and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val composerImpl = composer
        composerImpl.startReplaceableGroup(-582413301)
        val invalid = composerImpl.changed(onAction)
        var onRetry = composerImpl.rememberedValue()
        if (invalid || onRetry === Composer.Empty) {
            onRetry = {
                onAction(Unit)
            }
            composerImpl.updateRememberedValue(onRetry)
        }
        composerImpl.endReplaceableGroup()
        ErrorUiComponents.showErrorScreen("add_or_replace", err, null, null, onRetry as () -> Unit, composerImpl, 6 or (`$changed` shl 3 and 112), 12)
    }

    /**
     * Dispatches on selector. Each branch casts p1 to the type its routine expects, p2 to
     * Composer, and p3 through Number to Int, so an argument of the wrong type throws
     * ClassCastException. A selector outside 0 to 28, negative values included, reaches the else
     * branch and renders the add_or_replace error, which then requires p1 to be an ErrorState.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (selector) {
            // Casting p3 to Number rather than Int accepts any boxed numeric flags value before it
            // is narrowed with toInt.
            0 -> renderFirmware(p1 as PelviLioState, p2 as Composer, (p3 as Number).toInt())
            1 -> renderPrivorioFirmwareError(p1 as ErrorState, p2 as Composer, (p3 as Number).toInt())
            2 -> renderPrimaryFooter(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            3 -> renderSecondaryFooter(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            4 -> renderBottomSheet(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            5 -> renderButtonArea(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            6 -> renderPrivorioSettings(p1 as PrivorioSettingsUiState, p2 as Composer, (p3 as Number).toInt())
            7 -> renderPrivorioSettingsError(p1 as ErrorState, p2 as Composer, (p3 as Number).toInt())
            8 -> renderOrderZendaVo(p1 as OrderZendaVoUiState, p2 as Composer, (p3 as Number).toInt())
            9 -> renderOrderZendaVoError(p1 as ErrorState, p2 as Composer, (p3 as Number).toInt())
            10 -> renderZendaVoOverview(p1 as ZendaVoOverviewUiState, p2 as Composer, (p3 as Number).toInt())
            11 -> renderZendaVoOverviewError(p1 as ErrorState, p2 as Composer, (p3 as Number).toInt())
            12 -> renderHistoryDetail(p1 as QuavoMexDetailUiState, p2 as Composer, (p3 as Number).toInt())
            13 -> renderHistoryDetailError(p1 as ErrorState, p2 as Composer, (p3 as Number).toInt())
            14 -> renderExportItem(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
            15 -> renderChargingSession(p1 as ChargingSessionState, p2 as Composer, (p3 as Number).toInt())
            16 -> renderExportPdfError(p1 as ErrorState, p2 as Composer, (p3 as Number).toInt())
            17 -> renderHistoryList(p1 as List<*>, p2 as Composer, (p3 as Number).toInt())
            18 -> renderHistoryListError(p1 as ErrorState, p2 as Composer, (p3 as Number).toInt())
            19 -> renderQuavoMex(p1 as QuavoMexUiState, p2 as Composer, (p3 as Number).toInt())
            20 -> renderQuavoMexError(p1 as ErrorState, p2 as Composer, (p3 as Number).toInt())
            21 -> renderWelviVia(p1 as WelviViaState, p2 as Composer, (p3 as Number).toInt())
            22 -> renderWelviViaError(p1 as ErrorState, p2 as Composer, (p3 as Number).toInt())
            23 -> renderConsent(p1 as ConsentItem, p2 as Composer, (p3 as Number).toInt())
            24 -> renderConsentError(p1 as ErrorState, p2 as Composer, (p3 as Number).toInt())
            25 -> renderCouponState(p1 as CouponScreenState, p2 as Composer, (p3 as Number).toInt())
            26 -> renderCoupons(p1 as ErrorState, p2 as Composer, (p3 as Number).toInt())
            27 -> renderDetail(p1 as InvoicesUiState, p2 as Composer, (p3 as Number).toInt())
            28 -> renderInvoice(p1 as ErrorState, p2 as Composer, (p3 as Number).toInt())
            else -> renderAddOrReplaceError(p1 as ErrorState, p2 as Composer, (p3 as Number).toInt())
        }
    }
}
