/*
 * Routes each value emitted by a flow to one screen handler, chosen by an integer kind that is
 * fixed when the collector is built with its receiving view model. emit casts the value and the
 * receiver to the pair that kind expects. It then turns a Loading, success or error result into a
 * copy of the view model's current state, passed to setState; some kinds also navigate, post an
 * event or store data on the view model. getFunctionDelegate describes the same handler as a
 * function reference, and equals and hashCode compare collectors only through that reference. Both
 * methods accept the same kinds (0 to 2, 4, 5, 8, 11 to 19 and 24 to 29), and any other kind
 * throws IllegalArgumentException in either.
 */
package app.poi

import app.charging9.Certificate2 as Certificate
import app.charging9.CertificateStatus
import app.charging9.ChargingProfiles
import app.charging9.HistoryChargingSession
import app.charging4.ProviderState as CertificateUiState
import app.charging4.ChargingSessionViewModel as CertificateViewModel
import app.charging4.HistoryChargingSessionLog as WelviViaItem
import app.charging4.ChargingListState as WelviViaState
import app.charging4.LoadingViewModel as WelviViaViewModel
import app.charging4.ChargingStatusState as ChargingProfilesState
import app.charging4.ChargingSessionViewModel as ChargingProfilesViewModel
import app.settings8.ViewMode
import app.feedback.ContactState
import app.feedback.WarningsViewModel as ContactViewModel
import departure.DeparturePlan
import app.charging.ui2.ViewModeState as DeparturePlanState
import app.charging.ui2.ForecastViewModel as DeparturePlanViewModel
import app.charging.ui2.DepartureState as DepartureTimerState
import app.charging.ui2.ItemsViewModel as DepartureTimerViewModel
import app.events.consume
import app.vehicle.screen.FeedbackState
import app.vehicle.screen.VehicleDetailViewModel as FeedbackViewModel
import app.flow3.ErrorReason
import app.flow3.ErrorResult
import app.flow3.LoadableResult as LoadableData
import app.flow3.Loading
import app.flow3.DataResult as ResultData
import app.flow3.SuccessResult
import rewards.CategoryBadges as BadgeCategory
import rewards.Profile
import rewards.MemberReferral as Referral
import rewards.Rewards as RewardsOverview
import rewards.Transaction
import rewards.TransactionType
import app.account.ProfileViewModel as AppSettingsScreenViewModel
import app.account.BadgeFilterState as BadgeCategoriesState
import app.account.AllBadgesViewModel as BadgeCategoriesViewModel
import app.account.Badge as BadgeItem
import app.account.BadgeDataViewModel as BadgeScreenViewModel
import app.account.BadgeUiState as BadgesState
import app.account.ChallengeViewModel as BadgesViewModel
import app.account.RewardsState as DashboardState
import app.account.BadgeScreenViewModel as DashboardViewModel
import app.account.GradientSpec as LoyaltyEnrollmentState
import app.account.LoyaltyViewModel as LoyaltySettingsViewModel
import app.account.TransactionsState as MemberOverviewState
import app.account.ReferralState as NavigationState
import app.loyalty.presentation.PartnerItem
import app.account.TabItems as ProfileState
import app.account.BadgeOverviewViewModel as ProfileViewModel
import app.account.ActionModel as RewardClaimModel
import app.account.RewardsState
import app.account.MainViewModel as RewardsViewModel
import app.account.SortComparator
import app.loyalty.RefreshEvent
import app.loyalty.presentation.TransactionGroup
import app.account.TransactionType as TransactionKind
import app.account.TransactionState
import app.account.BadgeFilterViewModel as TransactionsViewModel
import app.places2.ChargingPower
import app.places2.ChargingStationFilter
import app.parking3.BadgeState
import app.parking3.ParkingViewModel
import app.parking3.FilterViewModel as StationFilterViewModel
import app.navigation.model.NavigationRequest
import app.navigation.model.Screen
import app.zensania.ZensaniaExpiring
import app.zensania.ZensaniaNone
import app.zensania.ZensaniaRenewal
import app.zensania.ZensaniaSubscription
import app.charging.ProductState as SelectedPoi
import app.charging.StartChargingParams
import app.tariff2.ActiveTariff
import app.tariff2.ScreenModel as ZensaniaViewModel
import app.zensania.presentation.RenewingTariff
import app.tariff2.SoonExpiredTariff
import app.tariff2.TariffState
import app.ui10.getCapitalizedShortName
import app.ui10.formatShortTime
import app.ui.format.errorDialogState
import app.ui10.toErrorState
import app.ui10.formatDuration
import app.ui.format.formatMediumDate
import app.ui10.formatLocalizedShortDate
import app.ui.format.formatTimerDays
import app.ui10.formatDate
import app.ui.format.toCatalogItem
import app.ui.format.toChallengeItems
import app.ui.format.toRewardItem
import app.screens2.formatPercentage
import app.units.format.formatTemperature
import app.ui9.isClientError
import java.net.URL
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector
import app.R

/**
 * Flow collector that forwards each emitted value to a handler of [receiver], selected by [kind].
 */
@Suppress("UNCHECKED_CAST")
class DispatchingCollector(
    @JvmField val receiver: Any,
    @JvmField val kind: Int,
) : FlowCollector<Any?>, FunctionAdapter {

    /**
     * Builds a new reference on every call from arity 2, the receiver cast to the kind's view
     * model type, that type's class, the handler name, its JVM signature and flag 4. Because of
     * the cast, a receiver of the wrong type throws ClassCastException here as well as in emit,
     * and so does every equals or hashCode call that reaches this method.
     */
    override fun getFunctionDelegate(): Function<*> =
        when (kind) {
            // Kinds 0 and 1 name the same handler with a String parameter, matching the scanned
            // code that emit casts to String for both.
            0 -> AdaptedFunctionReference(2, receiver as PoiDetailViewModel, PoiDetailViewModel::class.java,
                "onScannedQrCode", "onScannedQrCode(Ljava/lang/String;)V", 4)
            1 -> AdaptedFunctionReference(2, receiver as PlacesViewModel, PlacesViewModel::class.java,
                "onScannedQrCode", "onScannedQrCode(Ljava/lang/String;)V", 4)
            2 -> AdaptedFunctionReference(2, receiver as ContactViewModel, ContactViewModel::class.java,
                "onSendFeedback",
                "onSendFeedback(Lcz/beldavik/prinenix/library/data/infrastructure/LoadableData;)V", 4)
            // Kinds 4 and 5 share the onFilter name, but emit treats them differently: kind 4
            // passes the filter straight to applyFilter, while kind 5 counts its active options.
            4 -> AdaptedFunctionReference(2, receiver as StationFilterViewModel, StationFilterViewModel::class.java,
                "onFilter", "onFilter(Lcz/beldavik/prinenix/library/mapplaces/model/ChargingStationFilter;)V", 4)
            5 -> AdaptedFunctionReference(2, receiver as ParkingViewModel, ParkingViewModel::class.java,
                "onFilter", "onFilter(Lcz/beldavik/prinenix/library/mapplaces/model/ChargingStationFilter;)V", 4)
            8 -> AdaptedFunctionReference(2, receiver as FeedbackViewModel, FeedbackViewModel::class.java,
                "onSendFeedback",
                "onSendFeedback(Lcz/beldavik/prinenix/library/data/infrastructure/LoadableData;)V", 4)
            11 -> AdaptedFunctionReference(2, receiver as BadgesViewModel, BadgesViewModel::class.java,
                "onBadges", "onBadges(Lcz/beldavik/prinenix/library/data/infrastructure/LoadableData;)V", 4)
            12 -> AdaptedFunctionReference(2, receiver as BadgeCategoriesViewModel,
                BadgeCategoriesViewModel::class.java,
                "onBadges", "onBadges(Lcz/beldavik/prinenix/library/data/infrastructure/LoadableData;)V", 4)
            13 -> AdaptedFunctionReference(2, receiver as BadgeScreenViewModel, BadgeScreenViewModel::class.java,
                "onClaimReward",
                "onClaimReward(Lcz/beldavik/prinenix/library/data/infrastructure/LoadableData;)V", 4)
            14 -> AdaptedFunctionReference(2, receiver as TransactionsViewModel, TransactionsViewModel::class.java,
                "onTransactions",
                "onTransactions(Lcz/beldavik/prinenix/library/data/infrastructure/LoadableData;)V", 4)
            15 -> AdaptedFunctionReference(2, receiver as LoyaltySettingsViewModel,
                LoyaltySettingsViewModel::class.java,
                "onEnrollUser", "onEnrollUser(Lcz/beldavik/prinenix/library/data/infrastructure/LoadableData;)V", 4)
            16 -> AdaptedFunctionReference(2, receiver as AppSettingsScreenViewModel,
                AppSettingsScreenViewModel::class.java,
                "onEnrollUser", "onEnrollUser(Lcz/beldavik/prinenix/library/data/infrastructure/LoadableData;)V", 4)
            17 -> AdaptedFunctionReference(2, receiver as ProfileViewModel, ProfileViewModel::class.java,
                "onProfile", "onProfile(Lcz/beldavik/prinenix/library/data/infrastructure/LoadableData;)V", 4)
            18 -> AdaptedFunctionReference(2, receiver as DashboardViewModel, DashboardViewModel::class.java,
                "onProfile", "onProfile(Lcz/beldavik/prinenix/library/data/infrastructure/LoadableData;)V", 4)
            19 -> AdaptedFunctionReference(2, receiver as RewardsViewModel, RewardsViewModel::class.java,
                "onRewards", "onRewards(Lcz/beldavik/prinenix/library/data/infrastructure/LoadableData;)V", 4)
            // Unlike its neighbours, kind 24's signature takes ResultData, the same type
            // onUpdateDepartureTimer casts the value to.
            24 -> AdaptedFunctionReference(2, receiver as DepartureTimerViewModel,
                DepartureTimerViewModel::class.java, "onUpdateDepartureTimer",
                "onUpdateDepartureTimer(Lcz/beldavik/prinenix/library/data/infrastructure/ResultData;)V", 4)
            25 -> AdaptedFunctionReference(2, receiver as DeparturePlanViewModel, DeparturePlanViewModel::class.java,
                "onDeparturePlan",
                "onDeparturePlan(Lcz/beldavik/prinenix/library/data/infrastructure/LoadableData;)V", 4)
            26 -> AdaptedFunctionReference(2, receiver as ZensaniaViewModel, ZensaniaViewModel::class.java,
                "onZensaniaSubscription",
                "onZensaniaSubscription(Lcz/beldavik/prinenix/library/data/infrastructure/LoadableData;)V", 4)
            // Kind 27 takes the certificate itself rather than a loadable wrapper, so emit casts
            // the value straight to Certificate and a Loading or error value would throw.
            27 -> AdaptedFunctionReference(2, receiver as CertificateViewModel, CertificateViewModel::class.java,
                "onCertificate", "onCertificate(Lcz/beldavik/prinenix/library/charging/model/Certificate;)V", 4)
            28 -> AdaptedFunctionReference(2, receiver as WelviViaViewModel,
                WelviViaViewModel::class.java, "onWelviVia",
                "onWelviVia(Lcz/beldavik/prinenix/library/data/infrastructure/LoadableData;)V", 4)
            29 -> AdaptedFunctionReference(2, receiver as ChargingProfilesViewModel,
                ChargingProfilesViewModel::class.java, "onChargingProfiles",
                "onChargingProfiles(Lcz/beldavik/prinenix/library/data/infrastructure/LoadableData;)V", 4)
            else -> throw IllegalArgumentException("No DispatchingCollector branch for kind $kind")
        }

    /**
     * Each kind expects one value type and one receiver type, and both are cast without checks. A
     * mismatched pair throws ClassCastException here, inside the collecting coroutine. A kind
     * without a branch throws IllegalArgumentException.
     */
    override suspend fun emit(value: Any?) {
        // Branches that update the screen read viewModel.state, cast it to the kind's state type
        // and hand a modified copy to setState. Some branches read state again after an earlier
        // setState in the same branch, so each copy starts from the latest value.
        when (kind) {
            // Kind 0: vehicleSource is invoked first, then the scanned code goes to
            // selectChargingPoint; neither step touches state here.
            0 -> {
                val code = value as String
                val viewModel = receiver as PoiDetailViewModel
                viewModel.vehicleSource.invoke()
                viewModel.selectChargingPoint(code)
            }
            1 -> {
                val evseId = value as String
                val viewModel = receiver as PlacesViewModel
                // Kind 1: stopOpenChargingUseCase runs before anything else, then the scanned
                // evseId is looked up on the poi currently held in state.
                viewModel.stopOpenChargingUseCase.invoke()
                val poi = (viewModel.state as PoiVisibilityState).poi
                // A selection is built only when a poi is shown and one of its points has exactly
                // this evseId; the first match wins. Example: with points "A" and "B", a scan of
                // "B" gives B's icon and prices. A scan of "C", or no poi at all, gives null.
                val selectedPoi = if (poi != null) {
                    val point = poi.chargingPoints.firstOrNull { it.evseId == evseId }
                    if (point != null) {
                        SelectedPoi(poi.poiId, point.icon, point.pricePerKWh, point.pricePerMinute)
                    } else {
                        null
                    }
                } else {
                    null
                }
                // The request is still sent when nothing matched, carrying the evseId and a null
                // selection. The input is stored in the request manager before
                // openChargingSessionUseCase is invoked.
                viewModel.chargingConnectorSelectionRequestManager.setInput(StartChargingParams(evseId, selectedPoi))
                viewModel.openChargingSessionUseCase.invoke()
            }
            // Kind 2: Loading clears any earlier error and sets loading; success sets success and
            // turns off askIfWantsToBeContacted.
            2 -> {
                val data = value as LoadableData
                val viewModel = receiver as ContactViewModel
                when (data) {
                    is Loading -> viewModel.setState(
                        (viewModel.state as ContactState).copy(error = null, loading = true)
                    )
                    is SuccessResult<*> -> viewModel.setState(
                        (viewModel.state as ContactState)
                            .copy(askIfWantsToBeContacted = false, loading = false, success = true)
                    )
                    is ErrorResult -> {
                        // strings and viewModel.mapper are the same object, used both to resolve
                        // texts and inside the error helpers.
                        val strings = viewModel.mapper
                        // A MissingInternet error becomes an inline error state from toErrorState.
                        // Every other error reason becomes a dialog from errorDialogState, using
                        // the generic title and three further texts from string resources.
                        if (data.type == ErrorReason.MissingInternet) {
                            viewModel.setState(
                                (viewModel.state as ContactState)
                                    .copy(error = data.toErrorState(strings), loading = false)
                            )
                        } else {
                            val state = viewModel.state as ContactState
                            val title = viewModel.mapper.getString(R.string.error_generic_title)
                            viewModel.setState(
                                state.copy(
                                    error = errorDialogState(
                                        data,
                                        viewModel.mapper,
                                        title,
                                        strings.getString(2131886634),
                                        strings.getString(2131886336),
                                        strings.getString(2131886332),
                                    ),
                                    loading = false,
                                )
                            )
                        }
                    }
                }
            }
            // Kind 4 hands the filter to applyFilter, with no state change here.
            4 -> (receiver as StationFilterViewModel).applyFilter(value as ChargingStationFilter)
            // Kind 5 turns the filter into a badge text showing how many filter groups are active.
            5 -> {
                val filter = value as ChargingStationFilter
                val viewModel = receiver as ParkingViewModel
                val state = viewModel.state as BadgeState
                // The count starts at 1 for any charging power other than kw22To150. It then adds
                // one for availableOnly and one for each non-empty list of amenities,
                // authorization methods and operators, so it ranges from 0 to 5.
                var activeFilters = if (filter.chargingPower != ChargingPower.kw22To150) 1 else 0
                if (filter.availableOnly) {
                    activeFilters++
                }
                if (filter.amenities.isNotEmpty()) {
                    activeFilters++
                }
                if (filter.authorizationMethods.isNotEmpty()) {
                    activeFilters++
                }
                if (filter.chargingOperators.isNotEmpty()) {
                    activeFilters++
                }
                // Zero hides the badge with null. Example: power kw22To150, availableOnly true and
                // one amenity give 2, shown as "2".
                val badge = if (activeFilters == 0) null else activeFilters.toString()
                viewModel.setState(state.copy(badge = badge))
            }
            // Kind 8 repeats kind 2's Loading, MissingInternet and dialog paths on FeedbackState,
            // with isSending as the busy flag; success sets isSendingSuccess and clears isSending.
            8 -> {
                val data = value as LoadableData
                val viewModel = receiver as FeedbackViewModel
                when (data) {
                    is Loading -> viewModel.setState(
                        (viewModel.state as FeedbackState).copy(error = null, isSending = true)
                    )
                    is SuccessResult<*> -> viewModel.setState(
                        (viewModel.state as FeedbackState).copy(isSendingSuccess = true, isSending = false)
                    )
                    is ErrorResult -> {
                        // strings and viewModel.repository are the same object here too.
                        val strings = viewModel.repository
                        if (data.type == ErrorReason.MissingInternet) {
                            viewModel.setState(
                                (viewModel.state as FeedbackState)
                                    .copy(error = data.toErrorState(strings), isSending = false)
                            )
                        } else {
                            val state = viewModel.state as FeedbackState
                            val title = viewModel.repository.getString(R.string.error_generic_title)
                            viewModel.setState(
                                state.copy(
                                    error = errorDialogState(
                                        data,
                                        viewModel.repository,
                                        title,
                                        strings.getString(2131886634),
                                        strings.getString(2131886336),
                                        strings.getString(2131886332),
                                    ),
                                    isSending = false,
                                )
                            )
                        }
                    }
                }
            }
            // Kind 11 shows only collected badges, merged from all categories into one list.
            11 -> {
                val data = value as LoadableData
                val viewModel = receiver as BadgesViewModel
                // Loading changes only isLoading; success replaces collectedBadges, and an error
                // keeps the previous list while storing the error.
                when (data) {
                    is Loading -> viewModel.setState((viewModel.state as BadgesState).copy(isLoading = true))
                    is SuccessResult<*> -> {
                        val strings = viewModel.challengeSource
                        val state = viewModel.state as BadgesState
                        val categories = data.value as List<BadgeCategory>
                        // Badges are flattened across categories, filtered to those with
                        // isCollected and ordered by SortComparator(0) before mapping, so the
                        // displayed order is set on the source badges.
                        val badges = categories
                            .flatMap { it.badges }
                            .filter { it.isCollected }
                            .sortedWith(SortComparator(0))
                            .map { badge ->
                                val earnedDate = badge.collectedAt?.toLocalDate()?.let {
                                    // The earned text exists only when collectedAt is present: its
                                    // local date, formatted with formatLocalizedShortDate, is
                                    // placed into the badge_earned_on string. Otherwise earnedDate
                                    // is null.
                                    strings.getString(R.string.badge_earned_on, it.formatLocalizedShortDate())
                                }
                                BadgeItem(badge.name, badge.description, badge.imageUrl, badge.isCollected, earnedDate)
                            }
                        viewModel.setState(state.copy(isLoading = false, collectedBadges = badges))
                    }
                    is ErrorResult -> viewModel.setState(
                        (viewModel.state as BadgesState)
                            .copy(error = data.toErrorState(viewModel.challengeSource), isLoading = false)
                    )
                }
            }
            12 -> {
                val data = value as LoadableData
                val viewModel = receiver as BadgeCategoriesViewModel
                // Kind 12: Loading sets only isLoading. Success clears isRefreshing, showedError
                // and isLoading together, while an error sets showedError, clears both busy flags
                // and keeps the previous categoryBadges.
                when (data) {
                    is Loading -> viewModel.setState(
                        (viewModel.state as BadgeCategoriesState).copy(isLoading = true)
                    )
                    is SuccessResult<*> -> {
                        val state = viewModel.state as BadgeCategoriesState
                        val categories = data.value as List<BadgeCategory>
                        // Sorting happens at two levels: each category's badges with
                        // SortComparator(3), applied through copies of the categories, then the
                        // category list itself with SortComparator(2).
                        val sorted = categories.map { it.copy(badges = it.badges.sortedWith(SortComparator(3))) }
                        viewModel.setState(
                            state.copy(
                                isRefreshing = false,
                                showedError = false,
                                isLoading = false,
                                categoryBadges = sorted.sortedWith(SortComparator(2)),
                            )
                        )
                    }
                    is ErrorResult -> viewModel.setState(
                        (viewModel.state as BadgeCategoriesState).copy(
                            isRefreshing = false,
                            error = data.toErrorState(viewModel.allBadgesCache),
                            showedError = true,
                            isLoading = false,
                        )
                    )
                }
            }
            13 -> {
                val data = value as LoadableData
                val viewModel = receiver as BadgeScreenViewModel
                // Kind 13: success first clears isLoading, then posts RefreshEvent(true) to
                // dataSession; the success value itself is never read. An error stores an error
                // state built with dataRules.
                when (data) {
                    is Loading -> viewModel.setState(
                        (viewModel.state as RewardClaimModel).copy(isLoading = true)
                    )
                    is SuccessResult<*> -> {
                        viewModel.setState((viewModel.state as RewardClaimModel).copy(isLoading = false))
                        viewModel.dataSession.post(RefreshEvent(true))
                    }
                    is ErrorResult -> viewModel.setState(
                        (viewModel.state as RewardClaimModel)
                            .copy(error = data.toErrorState(viewModel.dataRules), isLoading = false)
                    )
                }
            }
            14 -> {
                val data = value as LoadableData
                val viewModel = receiver as TransactionsViewModel
                // Kind 14 builds the transaction history grouped by year; all three outcomes
                // produce one state, applied by a single setState below.
                val newState = when (data) {
                    is Loading -> (viewModel.state as MemberOverviewState).copy(error = null, isLoading = true)
                    is SuccessResult<*> -> {
                        val transactions = data.value as List<Transaction>
                        // groupBy keeps years in the order they first appear and keeps each year's
                        // transactions in list order. Transactions without a timestamp fall under
                        // a null key.
                        val byYear = transactions.groupBy { it.timestamp?.year }
                        val state = viewModel.state as MemberOverviewState
                        val groups = ArrayList<TransactionGroup>()
                        // Example: one year holding an Accrual of 50 and a Redemption of 20 gives
                        // a group titled with that year, containing "+ 50 points" and "- 20
                        // points". A year holding any transaction of another type is dropped
                        // entirely.
                        for ((year, yearTransactions) in byYear) {
                            // A year is listed only if it is known and every one of its transactions can be shown.
                            var group: TransactionGroup? = null
                            // The null-year group, made of transactions without a timestamp, never
                            // produces a group.
                            if (year != null) {
                                val title = year.toString()
                                val items = ArrayList<TransactionState>(yearTransactions.size)
                                var complete = true
                                for (transaction in yearTransactions) {
                                    // Only Accrual and Redemption map to a kind; any other
                                    // transaction type yields no item.
                                    val transactionKind = when (transaction.type) {
                                        TransactionType.Accrual -> TransactionKind.Accrual
                                        TransactionType.Redemption -> TransactionKind.Redemption
                                        else -> null
                                    }
                                    val item = if (transactionKind == null) {
                                        null
                                    } else {
                                        val pointsText = when (transactionKind) {
                                            TransactionKind.Accrual -> "+ ${transaction.pointsAmount} points"
                                            TransactionKind.Redemption -> "- ${transaction.pointsAmount} points"
                                        }
                                        val createdAt = transaction.timestamp
                                        // A missing createdAt also yields no item; present times
                                        // are formatted with formatDate.
                                        if (createdAt != null) {
                                            TransactionState(
                                                transaction.id,
                                                transactionKind,
                                                transaction.name,
                                                pointsText,
                                                createdAt.formatDate(),
                                            )
                                        } else {
                                            null
                                        }
                                    }
                                    // The first unusable transaction stops the year's loop, and
                                    // complete = false discards the items already collected for
                                    // that year.
                                    if (item == null) {
                                        complete = false
                                        break
                                    }
                                    items.add(item)
                                }
                                if (complete) {
                                    group = TransactionGroup(title, items)
                                }
                            }
                            if (group != null) {
                                groups.add(group)
                            }
                        }
                        // Success clears error and isDataUnavailable and replaces
                        // transactionsPerYear, which is empty when no year qualifies. An error
                        // sets isDataUnavailable and keeps the previous groups.
                        state.copy(error = null, isLoading = false, isDataUnavailable = false, transactionsPerYear = groups)
                    }
                    is ErrorResult -> (viewModel.state as MemberOverviewState).copy(
                        error = data.toErrorState(viewModel.filterSettings),
                        isLoading = false,
                        isDataUnavailable = true,
                    )
                }
                viewModel.setState(newState)
            }
            15 -> {
                val data = value as LoadableData
                val viewModel = receiver as LoyaltySettingsViewModel
                // Kind 15: Loading only sets isLoading, and errors are passed whole to
                // viewModel.onError.
                when (data) {
                    is Loading -> viewModel.setState(
                        (viewModel.state as LoyaltyEnrollmentState).copy(isLoading = true)
                    )
                    is SuccessResult<*> -> {
                        // On success, loyaltyParams is consumed before isLoading is cleared and
                        // before navigating.
                        consume(viewModel.loyaltyParams)
                        viewModel.setState((viewModel.state as LoyaltyEnrollmentState).copy(isLoading = false))
                        // The success value must be a non-null Boolean, or the cast throws. true
                        // goes to LoyaltyProgramWelcome and false to LoyaltyProgram; both requests
                        // are built with true and Screen.Settings as the further arguments.
                        if (data.value as Boolean) {
                            viewModel.welcomeNavigation.navigator.navigate(
                                NavigationRequest(Screen.LoyaltyProgramWelcome, true, Screen.Settings)
                            )
                        } else {
                            viewModel.openLoyaltyProgram.navigator.navigate(
                                NavigationRequest(Screen.LoyaltyProgram, true, Screen.Settings)
                            )
                        }
                    }
                    is ErrorResult -> viewModel.onError(data)
                }
            }
            16 -> {
                val data = value as LoadableData
                val viewModel = receiver as AppSettingsScreenViewModel
                // Kind 16 matches kind 15 for Loading and success, consuming navigationParams and
                // navigating to the same screens, but handles errors itself.
                when (data) {
                    is Loading -> viewModel.setState((viewModel.state as NavigationState).copy(isLoading = true))
                    is SuccessResult<*> -> {
                        consume(viewModel.navigationParams)
                        viewModel.setState((viewModel.state as NavigationState).copy(isLoading = false))
                        if (data.value as Boolean) {
                            viewModel.welcomeNavigation.navigator.navigate(
                                NavigationRequest(Screen.LoyaltyProgramWelcome, true, Screen.Settings)
                            )
                        } else {
                            viewModel.openLoyaltyProgram.navigator.navigate(
                                NavigationRequest(Screen.LoyaltyProgram, true, Screen.Settings)
                            )
                        }
                    }
                    is ErrorResult -> {
                        // The error is applied in two setState calls. The second copy starts from
                        // the state read after the first, so it keeps isLoading false and adds an
                        // error built with profileCache.
                        viewModel.setState((viewModel.state as NavigationState).copy(isLoading = false))
                        viewModel.setState(
                            (viewModel.state as NavigationState)
                                .copy(error = data.toErrorState(viewModel.profileCache))
                        )
                    }
                }
            }
            17 -> {
                val data = value as LoadableData
                val viewModel = receiver as ProfileViewModel
                // Kind 17 consumes pendingMessage on every emission, Loading included. A non-null
                // result is used as a string resource id and shown as message before the result
                // itself is handled.
                val messageRes = consume(viewModel.pendingMessage) as Int?
                if (messageRes != null) {
                    viewModel.setState(
                        (viewModel.state as ProfileState)
                            .copy(message = viewModel.overviewSettings.getString(messageRes))
                    )
                }
                // An error whose cause passes isClientError marks isNotEnrolled true, and any
                // other error sets it to null. The flag therefore holds three values: false after
                // success, true, or null.
                when (data) {
                    is Loading -> viewModel.setState((viewModel.state as ProfileState).copy(isLoading = true))
                    is SuccessResult<*> -> {
                        val profile = data.value as Profile
                        val state = viewModel.state as ProfileState
                        val points = profile.pointBalance
                        // pendingEnrollment is consumed on each success and cast to a non-null
                        // Boolean, so a null result throws; the value becomes isFirstVisit.
                        val isNewMember = consume(viewModel.pendingEnrollment) as Boolean
                        viewModel.setState(
                            state.copy(
                                isLoading = false,
                                isNotEnrolled = false,
                                isFirstVisit = isNewMember,
                                loyaltyPoints = points,
                            )
                        )
                    }
                    is ErrorResult -> viewModel.setState(
                        if (data.cause.isClientError()) {
                            (viewModel.state as ProfileState).copy(isLoading = false, isNotEnrolled = true)
                        } else {
                            (viewModel.state as ProfileState).copy(isLoading = false, isNotEnrolled = null)
                        }
                    )
                }
            }
            18 -> {
                val data = value as LoadableData
                val viewModel = receiver as DashboardViewModel
                // Kind 18 has the same pending-message step as kind 17, using errorMessageResId
                // and resolving the text through rewardsClock.
                val messageRes = consume(viewModel.errorMessageResId) as Int?
                if (messageRes != null) {
                    viewModel.setState(
                        (viewModel.state as DashboardState)
                            .copy(message = viewModel.rewardsClock.getString(messageRes))
                    )
                }
                when (data) {
                    is Loading -> viewModel.setState((viewModel.state as DashboardState).copy(isLoading = true))
                    is SuccessResult<*> -> {
                        val profile = data.value as Profile
                        val state = viewModel.state as DashboardState
                        val points = profile.pointBalance
                        val challenges = toChallengeItems(profile.inProgressChallenges)
                        val rewards = profile.activeRewards.map { toRewardItem(it) }
                        val dailyCheckIn = profile.dailyCheckInChallenge
                        // shouldShowBadgesOnboarding is the negation of isEnrolledToLoyaltyBadges,
                        // and shouldShowInviteFriends is true whenever a referral challenge
                        // exists.
                        val canEnrollToBadges = !profile.isEnrolledToLoyaltyBadges
                        val referralChallenge = profile.referralChallenge
                        // Success also clears isRefreshing and isDataUnavailable, and replaces
                        // challenges, rewards, daily check-in progress and the point balance
                        // together.
                        viewModel.setState(
                            state.copy(
                                isLoading = false,
                                isDataUnavailable = false,
                                isDailyCheckInCollected = profile.isDailyCheckInCollected,
                                isRefreshing = false,
                                inProgressChallenges = challenges,
                                activeRewards = rewards,
                                dailyChallengeProgress = dailyCheckIn,
                                pointBalance = points,
                                shouldShowBadgesOnboarding = canEnrollToBadges,
                                shouldShowInviteFriends = referralChallenge != null,
                            )
                        )
                        // After the state update, every success overwrites the referral in
                        // saveReferral.repository. It is built from the member referral code and
                        // the challenge fields when a challenge exists, and set to null otherwise,
                        // which drops any earlier one.
                        val referralCode = profile.memberReferralCode
                        val saveReferral = viewModel.saveReferral
                        saveReferral.repository.referral = if (referralChallenge != null) {
                            Referral(
                                referralCode,
                                referralChallenge.name,
                                referralChallenge.description,
                                referralChallenge.detailedDescription,
                                referralChallenge.points,
                                referralChallenge.imageUrl,
                                referralChallenge.totalActivities,
                                referralChallenge.completedActivities,
                            )
                        } else {
                            null
                        }
                    }
                    is ErrorResult -> {
                        // The handler sees the error before the state change; earlier dashboard
                        // lists stay in the state while isDataUnavailable is true.
                        viewModel.errorHandler.handle(data)
                        viewModel.setState(
                            (viewModel.state as DashboardState).copy(isLoading = false, isDataUnavailable = true)
                        )
                    }
                }
            }
            // Kinds 19 and 24 to 28 are handled in separate methods; their behaviour is the same
            // as an inline branch.
            19 -> onRewards(value)
            24 -> onUpdateDepartureTimer(value)
            25 -> onDeparturePlan(value)
            26 -> onZensaniaSubscription(value)
            27 -> onCertificate(value)
            28 -> onWelviVia(value)
            // Kind 29 summarises charging profiles in three texts: a description, the target state
            // of charge and the next start time.
            29 -> {
                val data = value as LoadableData
                val viewModel = receiver as ChargingProfilesViewModel
                val strings = viewModel.stringResource
                when (data) {
                    is SuccessResult<*> -> {
                        val profiles = data.value as ChargingProfiles
                        val currentProfile = profiles.getCurrentProfile()
                        val count = profiles.profiles.size
                        // When a current profile exists, it supplies its name, its target charged
                        // state and the plan's nextTimerTime. Without one, an empty list gives a
                        // fixed text and a non-empty list gives a plural text picked by the count,
                        // with no limit or start time. For example, three profiles with none
                        // current call getQuantityString with quantity 3.
                        val (description, chargeLimit, nextStart) = if (currentProfile != null) {
                            Triple(
                                currentProfile.name,
                                currentProfile.settings.targetChargedState,
                                profiles.nextTimerTime,
                            )
                        } else if (count == 0) {
                            Triple(strings.getString(2131889086), null, null)
                        } else {
                            Triple(strings.getQuantityString(2131755036, count), null, null)
                        }
                        val state = viewModel.state as ChargingProfilesState
                        val viewMode = ViewMode.Active
                        // The limit is formatted with formatPercentage, and the start time with
                        // formatShortTime inside the charging_timer_next_start text. Null inputs
                        // stay null and clear those fields on the state.
                        val chargeLimitText = if (chargeLimit != null) formatPercentage(chargeLimit) else null
                        val nextStartText = if (nextStart != null) {
                            strings.getString(R.string.charging_timer_next_start, nextStart.formatShortTime())
                        } else {
                            null
                        }
                        // Every outcome of this kind forces viewMode to Active.
                        viewModel.setState(
                            state.copy(
                                description = description,
                                targetSoc = chargeLimitText,
                                carReadyAt = nextStartText,
                                viewMode = viewMode,
                                isLoading = false,
                            )
                        )
                    }
                    is ErrorResult -> {
                        // An error changes the state only while isLoading is true, replacing the
                        // description with an error text; otherwise the last shown summary stays.
                        if ((viewModel.state as ChargingProfilesState).isLoading) {
                            val state = viewModel.state as ChargingProfilesState
                            val errorText = strings.getString(2131886635)
                            viewModel.setState(
                                state.copy(viewMode = ViewMode.Active, description = errorText, isLoading = false)
                            )
                        }
                    }
                    Loading -> viewModel.setState(
                        (viewModel.state as ChargingProfilesState)
                            .copy(viewMode = ViewMode.Active, isLoading = true)
                    )
                }
            }
            else -> throw IllegalArgumentException("No DispatchingCollector branch for kind $kind")
        }
    }

    /**
     * Kind 19 builds the rewards screen from one overview; as in the other loadable handlers, a
     * single setState applies the result.
     */
    private fun onRewards(value: Any?) {
        val data = value as LoadableData
        val viewModel = receiver as RewardsViewModel
        val newState = when (data) {
            is Loading -> (viewModel.state as RewardsState).copy(isLoading = true)
            is SuccessResult<*> -> {
                val overview = data.value as RewardsOverview
                val state = viewModel.state as RewardsState
                val points = overview.points
                val activeRewards = overview.activeRewards.map { toRewardItem(it) }
                // Catalog items are built with the overview's point total, passed to toCatalogItem
                // for every entry.
                val catalogRewards = overview.catalog.map { toCatalogItem(it, overview.points) }
                // Each partner URL string is parsed with java.net.URL, so a malformed one throws
                // MalformedURLException out of emit instead of reaching the state.
                val partners = overview.partners.map { partner ->
                    PartnerItem(partner.id, partner.title, partner.urls.map { URL(it) })
                }
                state.copy(
                    points = points,
                    isLoading = false,
                    isError = false,
                    activeRewards = activeRewards,
                    catalogRewards = catalogRewards,
                    partners = partners,
                )
            }
            is ErrorResult -> {
                // The error handler runs before isError is set, and the loaded lists and points
                // stay in the state.
                viewModel.errorHandler.handle(data)
                (viewModel.state as RewardsState).copy(isLoading = false, isError = true)
            }
        }
        viewModel.setState(newState)
    }

    private fun onUpdateDepartureTimer(value: Any?) {
        val result = value as ResultData
        val viewModel = receiver as DepartureTimerViewModel
        // Kind 24 changes state only for an error, storing an error built with stringResources;
        // any other result is ignored here.
        if (result is ErrorResult) {
            viewModel.setState(
                (viewModel.state as DepartureTimerState)
                    .copy(error = result.toErrorState(viewModel.stringResources))
            )
        }
    }

    /**
     * Kind 25 fills a card with the title, subtitle and optional climate and charge texts of the
     * first timer due.
     */
    private fun onDeparturePlan(value: Any?) {
        val data = value as LoadableData
        val viewModel = receiver as DeparturePlanViewModel
        val newState = when (data) {
            // Loading sets only isLoading, so earlier texts remain while loading.
            Loading -> (viewModel.state as DeparturePlanState).copy(isLoading = true)
            is ErrorResult -> {
                val strings = viewModel.stringResources
                // An error replaces the texts only while a load is in progress; otherwise the
                // unchanged state is passed back to setState.
                if (!(viewModel.state as DeparturePlanState).isLoading) {
                    viewModel.state as DeparturePlanState
                } else {
                    (viewModel.state as DeparturePlanState).copy(
                        title = strings.getString(2131889020),
                        subtitle = strings.getString(2131886635),
                        isLoading = false,
                    )
                }
            }
            is SuccessResult<*> -> {
                val strings = viewModel.stringResources
                val state = viewModel.state as DeparturePlanState
                val plan = data.value as DeparturePlan
                // The timer shown is the one whose timerId equals firstOccurringTimerId. A null
                // id, a null list or no match all lead to the fallback texts below.
                val selectedTimerId = plan.firstOccurringTimerId
                val timers = plan.timers
                val timer = if (selectedTimerId != null && timers != null) {
                    timers.firstOrNull { it.timerId == selectedTimerId }
                } else {
                    null
                }
                if (timer != null) {
                    val title = strings.getString(2131889023)
                    val schedule = timer.timer
                    // The subtitle joins the short time and the days text from formatTimerDays
                    // with a comma and a space.
                    val subtitle = "${schedule.time.formatShortTime()}, ${formatTimerDays(schedule)}"
                    val temperature = plan.targetTemperature
                    // The climate text needs both isAirConditioningEnabled and a non-null plan
                    // temperature, formatted with formatTemperature. The charge text likewise
                    // needs isChargingEnabled and a non-null targetChargedState. If either
                    // condition fails, the line becomes null.
                    val temperatureText = if (timer.isAirConditioningEnabled && temperature != null) {
                        formatTemperature(temperature, strings)
                    } else {
                        null
                    }
                    val targetCharge = timer.targetChargedState
                    val chargeText = if (timer.isChargingEnabled && targetCharge != null) {
                        formatPercentage(targetCharge)
                    } else {
                        null
                    }
                    state.copy(
                        title = title,
                        subtitle = subtitle,
                        airConditioning = temperatureText,
                        charging = chargeText,
                        isLoading = false,
                    )
                } else {
                    // The fallback sets only title, subtitle and isLoading, so airConditioning and
                    // charging keep the values the state already held.
                    state.copy(
                        title = strings.getString(2131889020),
                        subtitle = strings.getString(2131886437),
                        isLoading = false,
                    )
                }
            }
        }
        viewModel.setState(newState)
    }

    private fun onZensaniaSubscription(value: Any?) {
        val data = value as LoadableData
        val viewModel = receiver as ZensaniaViewModel
        // Kind 26 maps the subscription status to one of three tariff kinds, or none. Loading and
        // error set isDataUnavailable and isLoading in opposite ways and keep the current tariff.
        val newState = when (data) {
            Loading -> (viewModel.state as TariffState).copy(isDataUnavailable = false, isLoading = true)
            is ErrorResult -> (viewModel.state as TariffState).copy(isDataUnavailable = true, isLoading = false)
            is SuccessResult<*> -> {
                val subscription = data.value as ZensaniaSubscription
                val strings = viewModel.router
                val tariff = when (val status = subscription.status) {
                    is ZensaniaExpiring -> {
                        // An expiring plan counts as soon-expired when its expiration date falls
                        // strictly before the same day one month from today, by the system clock
                        // and zone. Example: 20 days left gives SoonExpiredTariff and 40 days left
                        // gives ActiveTariff. A date exactly one month ahead is not before that
                        // day, so it also gives ActiveTariff.
                        val expiresSoon = status.expirationDate.isBefore(LocalDate.now().plus(1L, ChronoUnit.MONTHS))
                        if (expiresSoon) {
                            // Each tariff text carries a date formatted by formatMediumDate
                            // through its own string resource: the expiration date for both
                            // expiring cases, and autoRenewalDate for a renewal.
                            SoonExpiredTariff(
                                status.planName,
                                strings.getString(2131889732, formatMediumDate(status.expirationDate)),
                            )
                        } else {
                            ActiveTariff(
                                status.planName,
                                strings.getString(2131889736, formatMediumDate(status.expirationDate)),
                            )
                        }
                    }
                    is ZensaniaRenewal -> RenewingTariff(
                        status.planName,
                        strings.getString(2131889731, formatMediumDate(status.autoRenewalDate)),
                    )
                    ZensaniaNone -> null
                }
                // Success always builds a new state and clears both flags. ZensaniaNone gives a
                // null tariff.
                TariffState(false, false, tariff)
            }
        }
        viewModel.setState(newState)
    }

    /**
     * Kind 27 stores the certificate on the view model first, then derives the screen texts from
     * its provider and status.
     */
    private fun onCertificate(value: Any?) {
        val certificate = value as Certificate
        val viewModel = receiver as CertificateViewModel
        viewModel.certificate = certificate
        val state = viewModel.state as CertificateUiState
        // The icon is chosen by the provider's ordinal. 0 gives a drawable resource, 1 gives no
        // icon, and any other ordinal throws NoWhenBranchMatchedException, so reordering or adding
        // provider constants changes or breaks this mapping.
        val icon = when (certificate.provider.ordinal) {
            0 -> 2131231084
            1 -> null
            else -> throw NoWhenBranchMatchedException()
        }
        val provider = certificate.provider
        val title = viewModel.optionLabel(provider)
        val status = certificate.state
        val strings = viewModel.stringResource
        // Status ordinals 0 and 2 give texts that include the provider label from optionLabel,
        // while 3 and 5 give fixed texts. Any other ordinal gives an empty message.
        val description = when (status.ordinal) {
            0 -> strings.getString(R.string.plug_and_charge_status_available, viewModel.optionLabel(provider))
            5 -> strings.getString(2131888894)
            2 -> strings.getString(R.string.plug_and_charge_status_installing, viewModel.optionLabel(provider))
            3 -> strings.getString(2131888893)
            else -> ""
        }
        // Only ordinals 3 and 5 carry a hint text; all others set status to null.
        val hintRes = when (status.ordinal) {
            3 -> 2131888901
            5 -> 2131888903
            else -> null
        }
        val hint = if (hintRes != null) strings.getString(hintRes) else null
        // The two buttons follow the status constants themselves, not their ordinals: isActivate
        // is set only for Available and isDeactivate only for Installed.
        viewModel.setState(
            state.copy(
                providerIcon = icon,
                providerName = title,
                message = description,
                status = hint,
                isActivate = status == CertificateStatus.Available,
                isDeactivate = status == CertificateStatus.Installed,
            )
        )
    }

    /**
     * Kind 28 turns the session history into list rows of date, duration and energy.
     */
    private fun onWelviVia(value: Any?) {
        val data = value as LoadableData
        val viewModel = receiver as WelviViaViewModel
        when (data) {
            is SuccessResult<*> -> {
                val state = viewModel.state as WelviViaState
                val sessions = data.value as List<HistoryChargingSession>
                val items = ArrayList<WelviViaItem>(sessions.size)
                for (session in sessions) {
                    val timestamp = session.carCapturedTimestamp
                    // The pattern starts with a space, so a row reads as the capitalised short day
                    // name followed by day.month and the 24-hour time.
                    val formatter = DateTimeFormatter.ofPattern(" dd.MM., HH:mm")
                    val dayOfWeek = timestamp.dayOfWeek
                    val date = dayOfWeek.getCapitalizedShortName() + timestamp.format(formatter)
                    val duration = session.duration.formatDuration(viewModel.stringResource)
                    val charged = session.chargedInKw
                    // The charged amount is truncated by toInt, so 12.7 becomes "12 kwh".
                    val energy = "${charged?.toInt()} kwh"
                    items.add(WelviViaItem(date, duration, energy))
                }
                // Success replaces the whole list and clears both isLoading and isRefreshing; an
                // error clears the same flags but keeps the previous list.
                viewModel.setState(state.copy(chargingList = items, isLoading = false, isRefreshing = false))
            }
            is ErrorResult -> viewModel.setState(
                (viewModel.state as WelviViaState).copy(isLoading = false, isRefreshing = false)
            )
            // Loading sets only isLoading and leaves isRefreshing untouched.
            Loading -> viewModel.setState((viewModel.state as WelviViaState).copy(isLoading = true))
        }
    }

    /**
     * Equality holds for any collector that is also a FunctionAdapter with an equal delegate.
     * Because this method builds the delegate, it throws for a kind without a branch instead of
     * returning false.
     */
    override fun equals(other: Any?): Boolean =
        if (other is FlowCollector<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    /**
     * hashCode comes from the same delegate, keeping it consistent with equals, and it throws for
     * the same kinds and receivers.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
