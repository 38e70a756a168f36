/*
 * Turns a parking event, or the app's pause reason when there is no event, into an ErrorText that
 * holds a title key and an optional text key. The one function walks a fixed priority chain: first
 * termination events, then obstruction events, then ErrorCode, and last the PauseReason ordinal,
 * which is used only when the event is null. Inside each event family, a long if/else ladder tests
 * subtypes with `is`, or singletons with `==`. It assigns exactly one key pair to the write-once
 * local l_, and a shared tail per family copies that pair into the ErrorText. No default text
 * exists: an input that no branch recognises ends in IllegalStateError, so each new event subtype
 * or PauseReason constant needs its own branch here before it can be shown.
 */
package app.ui10

import app.alerts.BackgroundActivity
import app.alerts.BadConnectionQuality
import app.alerts.EngineStartTimeout
import app.alerts.AntennaVersionOutdated
import app.alerts.AppVersionOutdated
import app.alerts.ConnectionEstablishmentFailed
import app.alerts.ConnectionLost
import app.alerts.ConnectionErrorStatus
import app.alerts.ConnectErrorStatus
import app.alerts.DisconnectErrorStatus
import app.alerts.PhoneMode
import app.alerts.Connection
import app.alerts.CountryNotAllowed
import app.alerts.DoorsAndFlaps
import app.alerts.FunctionNotAvailableTyped
import app.alerts.GarageDoorOpenAlert
import app.alerts.InteractionDetected
import app.alerts.IntrusionVehicleSystem
import app.alerts.KabVokoVkmOn
import app.alerts.KabVokoVkmOff
import app.alerts.KeyInsideInterior
import app.alerts.KeyOutOfRange
import app.alerts.KeySwitchOperated
import app.alerts.MalFunction
import app.alerts.MaxDistanceReached
import app.alerts.MultipleKeysDetected
import app.alerts.TouchDiagnosisTimeout
import app.alerts.AirSuspensionHeightNioAlt
import app.alerts.ChargeLevelLowAlt
import app.alerts.ChargingPlugPluggedAlt
import app.alerts.CountryNotAllowedAlt
import app.alerts.DoorsAndFlapsAlt
import app.alerts.GarageDoorOpenWarning
import app.alerts.InteractionDetectedAlt
import app.alerts.IntrusionVehicleSystemAlt
import app.alerts.KabVokoVkmOnAlt
import app.alerts.KabVokoVkmOffAlt
import app.alerts.KeyInsideInteriorAlt
import app.alerts.KeyOutOfRangeAlt
import app.alerts.KeySwitchOperatedAlt
import app.alerts.MalFunctionAlt
import app.alerts.MaxDistanceReachedAlt
import app.alerts.MaxMovesReachedAlt
import app.alerts.MultipleKeysDetectedAlt
import app.alerts.NoContinuationOfTheJourneyAlt
import app.alerts.ObstacleDetected2
import app.alerts.OffRoadActive2
import app.alerts.PPErrorKeyAuthorizer2
import app.alerts.PPLossPOSOK2
import app.alerts.ParkingSpaceTooSmall2
import app.alerts.ReceptionObstructed2
import app.alerts.ReverseNotPossible
import app.alerts.RouteNotTrained2
import app.alerts.ScenarioSelectionFailed
import app.alerts.ShuntingAreaTooSmall2
import app.alerts.StandbyIncreasedDrivingResistance2
import app.alerts.TerminationByGWSM2
import app.alerts.TerminationEscInterventionAlt
import app.alerts.TerminationIncreasedDrivingResistanceAlt
import app.alerts.TerminationTSKGradientAlt
import app.alerts.TimeoutAlt
import app.alerts.TouchDiagnosisTimeoutAlt
import app.alerts.TrafficDetectedAlt
import app.alerts.TrailerDetectedAlt
import app.alerts.ObstructionEvent
import app.alerts.AirSuspensionHeightNio
import app.alerts.ChargeLevelLow
import app.alerts.ChargingPlugPlugged
import app.alerts.MaxMovesReached
import app.alerts.NoContinuationOfTheJourney
import app.alerts.ObstacleDetected
import app.alerts.OffRoadActive
import app.alerts.PPErrorKeyAuthorizer
import app.alerts.PPLossPOSOK
import app.alerts.ParkingSpaceTooSmall
import app.alerts.ReceptionObstructed
import app.alerts.RouteNotTrained
import app.alerts.ShuntingAreaTooSmall
import app.alerts.StandbyIncreasedDrivingResistance
import app.alerts.TerminationByGWSM
import app.alerts.TerminationEscIntervention
import app.alerts.TerminationIncreasedDrivingResistance
import app.alerts.TerminationTSKGradient
import app.alerts.Timeout
import app.alerts.TrafficDetected
import app.alerts.TrailerDetected
import app.alerts.TerminationEvent
import app.alerts.ErrorCode
import app.alerts.Event
import app.alerts.PauseReason
import app.alerts.UnsupportedRpaVersionError
import app.alerts.FunctionNotAvailableAlert
import app.coroutine5.IllegalStateError
import skoda.rpa.ErrorText

// Maps a parking status, or the app status alert when there is none, to its title and text keys
fun statusToAlertTexts(w0 : Event? , appStatusAlert: PauseReason) : ErrorText {
    // Holds the chosen (title key, text key) pair for both event ladders. It is a val with no
    // initialiser, so Kotlin's definite-assignment check makes every non-throwing path through a
    // ladder set it exactly once before the tail reads it. A new branch that forgets to assign it,
    // or assigns it twice, will not compile. The second element is nullable so that the
    // BadConnectionQuality case can carry no text. Branches that build a Pair<String, String>
    // still fit, because Pair is covariant in both type parameters.
    val l_ : Pair<String, String?>
    // The value returned, also write-once. It is set in five places only: the termination tail,
    // the obstruction tail, the ErrorCode branch and the two PauseReason branches. Each call that
    // does not throw returns exactly the ErrorText built on the path it took. Because l_ is
    // skipped on the ErrorCode and PauseReason paths, those paths build d_ directly.
    val d_: ErrorText
    // Termination events are examined before obstruction events and ErrorCode. A value that were
    // both a TerminationEvent and one of the other kinds would therefore be mapped here and never
    // reach the later ladders. run only executes its block in place; inside the block, w0 is
    // smart-cast to TerminationEvent, and the block's result is discarded.
    if (w0 is TerminationEvent) run {
        // A typed copy of the smart-cast event; every test in this ladder reads t0. The tests run
        // from top to bottom and the first match wins. A value that belongs to two tested types
        // gets the keys of the type tested earlier, so moving a branch up or down can change the
        // result for such values.
        val t0: TerminationEvent = w0
        // First termination check. On a match, control jumps past the whole ladder to the shared
        // tail, which wraps the pair in an ErrorText. The keys here, like those of most fixed
        // branches, depend only on the event's type, never on any property it holds.
        if (t0 is AirSuspensionHeightNio) {
            l_  =  Pair("parking_failed_air_suspension_height_nio_title", "parking_failed_air_suspension_height_nio_text")
        } else {
            // Reached only when the event is not an AirSuspensionHeightNio. Because this is a type
            // test, any instance of ChargeLevelLow or of a subtype matches and receives the same
            // pair.
            if (t0 is ChargeLevelLow) {
                l_ = Pair("parking_failed_charge_level_low_title", "parking_failed_charge_level_low_text")
            } else {
                // ChargingPlugPlugged gets its own fixed pair. Like its neighbours, it ignores the
                // event's contents.
                if (t0 is ChargingPlugPlugged) {
                    l_ =  Pair("parking_failed_charging_plug_plugged_title", "parking_failed_charging_plug_plugged_text")
                } else {
                    // Connection is the only termination type whose keys depend on a value it
                    // carries. Instead of one fixed pair, its nullable ConnectionErrorStatus
                    // selects among several pairs in the nested ladder below. That nested ladder
                    // also has its own throwing fallback, separate from the one at the end of the
                    // termination ladder.
                    if (t0 is Connection) {
                        // Smart-cast copy of the event as Connection, used to read its status.
                        val cs: Connection = t0
                        // The status is read once into this local, and the equality tests below
                        // compare against that one snapshot. It may be null: a null status matches
                        // none of the equality tests and fails the UnsupportedRpaVersionError type
                        // test, so it falls through to the AppVersionOutdated check and throws
                        // IllegalStateError.
                        val status: ConnectionErrorStatus? = cs.value
                        // Statuses are compared with ==, so each test matches only a value equal
                        // to the named object, not its subtypes. BackgroundActivity gets the
                        // background-activity pair, which no other status uses.
                        if (status == BackgroundActivity) {
                            l_=  Pair("parking_failed_background_activity_title", "parking_failed_background_activity_text")
                        } else {
                            // A failure to set up the connection gets an establishment-failed
                            // pair. That pair is distinct from the connection-lost pair shared by
                            // the next few statuses.
                            if (status == ConnectionEstablishmentFailed) {
                                l_= Pair("parking_failed_connection_establishment_failed_title", "parking_failed_connection_establishment_failed_text")
                            } else {
                                // ConnectionLost, DisconnectErrorStatus and ConnectErrorStatus all
                                // resolve to the same connection-lost pair. They need separate
                                // tests only because they are distinct values; the order among
                                // these three does not affect the result.
                                if (status == ConnectionLost) {
                                    l_=  Pair("parking_failed_connection_lost_title", "parking_failed_connection_lost_text")
                                } else {
                                    // DisconnectErrorStatus is the second status mapped to the
                                    // connection-lost pair. Changing that pair's strings here
                                    // without changing the other copies would make these statuses
                                    // show different texts.
                                    if (status == DisconnectErrorStatus) {
                                        l_ = Pair("parking_failed_connection_lost_title", "parking_failed_connection_lost_text")
                                    } else {
                                        // PhoneMode maps to the play-protection key pair, the only
                                        // status in this ladder that uses that key family.
                                        if (status == PhoneMode) {
                                            l_=  Pair("parking_failed_play_protection_title", "parking_failed_play_protection_text")
                                        } else {
                                            // ConnectErrorStatus is the third status mapped to the
                                            // connection-lost pair.
                                            if (status == ConnectErrorStatus) {
                                                l_= Pair("parking_failed_connection_lost_title", "parking_failed_connection_lost_text")
                                            } else {
                                                // UnsupportedRpaVersionError is tested by type
                                                // rather than by equality, because it carries a
                                                // version field and the keys depend on that field.
                                                // It is the only status in this ladder that is
                                                // inspected beyond its identity.
                                                if (status is UnsupportedRpaVersionError) {
                                                    // a0 exposes version, the only field of any status
                                                    // that this function reads.
                                                    val a0: UnsupportedRpaVersionError = cs.value as UnsupportedRpaVersionError
                                                    // An exact string comparison: only a version equal
                                                    // to "2.0.0" or to "2.1.0" selects the
                                                    // unsupported-version pair. Any other string takes
                                                    // the else branch and is shown as a lost connection,
                                                    // including one with extra whitespace or a different
                                                    // number of components. For example, "2.1.0" matches
                                                    // the second operand and gives the
                                                    // unsupported-version pair.
                                                    if (a0.version == "2.0.0" || a0.version == "2.1.0") {
                                                        // The unsupported-version title and text, reached
                                                        // only for the two version strings tested above.
                                                        l_ =  Pair(
                                                                "parking_failed_unsupported_rpa_version_title",
                                                                "parking_failed_unsupported_rpa_version_text"
                                                        )
                                                    } else {
                                                        // Every other version reported through
                                                        // UnsupportedRpaVersionError falls back to the
                                                        // generic connection-lost pair. This is the same
                                                        // pair used for ConnectionLost, so the user cannot
                                                        // tell the two cases apart from the keys alone.
                                                        l_= Pair(
                                                            "parking_failed_connection_lost_title",
                                                            "parking_failed_connection_lost_text"
                                                        )
                                                    }
                                                } else {
                                                    // AntennaVersionOutdated and AppVersionOutdated use
                                                    // the rpa_screen_parking_failed key family instead
                                                    // of parking_failed. Both use the same
                                                    // lost-connection title key and differ only in their
                                                    // description key.
                                                    if (status == AntennaVersionOutdated) {
                                                        l_= Pair(
                                                            "rpa_screen_parking_failed_connection_lost_title",
                                                            "rpa_screen_parking_failed_connection_error_status_antenna_version_outdated_description"
                                                        )
                                                    } else {
                                                        // AppVersionOutdated is the last accepted status;
                                                        // any other value throws here, so a new
                                                        // ConnectionErrorStatus needs its own test above
                                                        // this line. Example: a null status fails every
                                                        // earlier test, arrives here, is not equal to
                                                        // AppVersionOutdated, and throws IllegalStateError.
                                                        if (status != AppVersionOutdated) {
                                                            throw IllegalStateError()
                                                        }
                                                        // Reached only for AppVersionOutdated, since every
                                                        // other status either matched earlier or threw on
                                                        // the line above. This is the last assignment of l_
                                                        // in the Connection sub-ladder.
                                                        l_ = Pair(
                                                            "rpa_screen_parking_failed_connection_lost_title",
                                                            "rpa_screen_parking_failed_connection_error_status_app_version_outdated_description"
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Back in the main termination ladder. CountryNotAllowed is checked only
                        // after Connection, so a Connection event never reaches this point,
                        // whatever its status.
                        if (t0 is CountryNotAllowed) {
                            l_ = Pair(
                                "parking_failed_country_not_allowed_title",
                                "parking_failed_country_not_allowed_text"
                            )
                        } else {
                            // DoorsAndFlaps maps to one fixed pair.
                            if (t0 is DoorsAndFlaps) {
                                l_ =  Pair(
                                        "parking_failed_doors_and_flaps_title",
                                        "parking_failed_doors_and_flaps_text"
                                )
                            } else {
                                // FunctionNotAvailableTyped is the termination-side type for this
                                // reason. The obstruction ladder tests FunctionNotAvailableAlert,
                                // a different type, and returns interruption keys instead.
                                if (t0 is FunctionNotAvailableTyped) {
                                    l_ = Pair(
                                        "parking_failed_function_not_available_title",
                                        "parking_failed_function_not_available_text"
                                    )
                                } else {
                                    // GarageDoorOpenAlert is tested here. The obstruction ladder
                                    // tests a different type, GarageDoorOpenWarning, for its
                                    // interruption keys.
                                    if (t0 is GarageDoorOpenAlert) {
                                        l_ =  Pair(
                                            "parking_failed_garage_door_open_title",
                                            "parking_failed_garage_door_open_text"
                                        )
                                    } else {
                                        // InteractionDetected gets a fixed pair; later branches
                                        // are reached only if this test fails.
                                        if (t0 is InteractionDetected) {
                                            l_ =  Pair(
                                                "parking_failed_interaction_detected_title",
                                                "parking_failed_interaction_detected_text"
                                            )
                                        } else {
                                            // Unlike its neighbours, this is an equality test:
                                            // only a value equal to EngineStartTimeout matches,
                                            // and a subtype instance does not, unless its equals
                                            // says so. It sits in the middle of type tests, so any
                                            // earlier type test that also covered this value would
                                            // win.
                                            if (t0 == EngineStartTimeout) {
                                                l_ = Pair( "parking_failed_engine_start_timeout_title", "parking_failed_engine_start_timeout_text")
                                            } else {
                                                // The keys for IntrusionVehicleSystem are spelled
                                                // intervention_vehicle_system rather than following
                                                // the type name. Searches for the resource should
                                                // use the spelling in the string.
                                                if (t0 is IntrusionVehicleSystem) {
                                                    l_= Pair(
                                                        "parking_failed_intervention_vehicle_system_title",
                                                        "parking_failed_intervention_vehicle_system_text"
                                                    )
                                                } else {
                                                    // KabVokoVkmOn and KabVokoVkmOff are tested
                                                    // separately and receive different pairs. Their
                                                    // relative order matters only if one type is a
                                                    // subtype of the other.
                                                    if (t0 is KabVokoVkmOn) {
                                                        l_= Pair(
                                                            "parking_failed_kab_voko_vkm_on_title",
                                                            "parking_failed_kab_voko_vkm_on_text"
                                                        )
                                                    } else {
                                                        // The Off variant gets its own pair; it is reached
                                                        // only when the On test above has failed.
                                                        if (t0 is KabVokoVkmOff) {
                                                            l_= Pair(
                                                                "parking_failed_kab_voko_vkm_off_title",
                                                                "parking_failed_kab_voko_vkm_off_text"
                                                            )
                                                        } else {
                                                            // Three key-related types follow, each a type test
                                                            // with its own pair. Their order matters only for a
                                                            // value that belongs to more than one of them.
                                                            if (t0 is KeyInsideInterior) {
                                                                l_ = Pair(
                                                                    "parking_failed_key_inside_interior_title",
                                                                    "parking_failed_key_inside_interior_text"
                                                                )
                                                            } else {
                                                                // KeyOutOfRange gets a pair separate from
                                                                // KeyInsideInterior, though both concern the key's
                                                                // position.
                                                                if (t0 is KeyOutOfRange) {
                                                                    l_ = Pair(
                                                                        "parking_failed_key_out_of_range_title",
                                                                        "parking_failed_key_out_of_range_text"
                                                                    )
                                                                } else {
                                                                    // KeySwitchOperated is the last of the key-related
                                                                    // checks.
                                                                    if (t0 is KeySwitchOperated) {
                                                                        l_ =  Pair(
                                                                            "parking_failed_key_switch_operated_title",
                                                                            "parking_failed_key_switch_operated_text"
                                                                        )
                                                                    } else {
                                                                        // MalFunction maps to keys spelled malfunction,
                                                                        // without the capital inside the type name.
                                                                        if (t0 is MalFunction) {
                                                                            l_ =  Pair(
                                                                                "parking_failed_malfunction_title",
                                                                                "parking_failed_malfunction_text"
                                                                            )
                                                                        } else {
                                                                            // MaxDistanceReached and MaxMovesReached are
                                                                            // separate limits with separate pairs. Neither
                                                                            // carries a number into the text keys.
                                                                            if (t0 is MaxDistanceReached) {
                                                                                l_ =  Pair(
                                                                                    "parking_failed_max_distance_reached_title",
                                                                                    "parking_failed_max_distance_reached_text"
                                                                                )
                                                                            } else {
                                                                                // MaxMovesReached gets its own fixed pair.
                                                                                if (t0 is MaxMovesReached) {
                                                                                    l_= Pair(
                                                                                        "parking_failed_max_moves_reached_title",
                                                                                        "parking_failed_max_moves_reached_text"
                                                                                    )
                                                                                } else {
                                                                                    // MultipleKeysDetected gets its own fixed pair.
                                                                                    if (t0 is MultipleKeysDetected) {
                                                                                        l_= Pair(
                                                                                            "parking_failed_multiple_keys_detected_title",
                                                                                            "parking_failed_multiple_keys_detected_text"
                                                                                        )
                                                                                    } else {
                                                                                        // NoContinuationOfTheJourney gets its own fixed
                                                                                        // pair.
                                                                                        if (t0 is NoContinuationOfTheJourney) {
                                                                                            l_= Pair(
                                                                                                "parking_failed_no_continuation_of_the_journey_title",
                                                                                                "parking_failed_no_continuation_of_the_journey_text"
                                                                                            )
                                                                                        } else {
                                                                                            // ObstacleDetected is the termination-side type. The
                                                                                            // obstruction ladder has its own ObstacleDetected2
                                                                                            // test with interruption keys.
                                                                                            if (t0 is ObstacleDetected) {
                                                                                                l_ = Pair(
                                                                                                    "parking_failed_obstacle_detected_title",
                                                                                                    "parking_failed_obstacle_detected_text"
                                                                                                )
                                                                                            } else {
                                                                                                // OffRoadActive gets its own fixed pair.
                                                                                                if (t0 is OffRoadActive) {
                                                                                                    l_ = Pair(
                                                                                                        "parking_failed_off_road_active_title",
                                                                                                        "parking_failed_off_road_active_text"
                                                                                                    )
                                                                                                } else {
                                                                                                    // PPErrorKeyAuthorizer gets its own fixed pair, with
                                                                                                    // the pp prefix in lower case in the key.
                                                                                                    if (t0 is PPErrorKeyAuthorizer) {
                                                                                                        l_ =  Pair(
                                                                                                            "parking_failed_pp_error_key_authorizer_title",
                                                                                                            "parking_failed_pp_error_key_authorizer_text"
                                                                                                        )
                                                                                                    } else {
                                                                                                        // For PPLossPOSOK, the pair is first built into a
                                                                                                        // local and then assigned. The result is the same as
                                                                                                        // assigning it directly, as the neighbouring
                                                                                                        // branches do.
                                                                                                        if (t0 is PPLossPOSOK) {
                                                                                                            val aj: Pair<String, String> =
                                                                                                                Pair(
                                                                                                                    "parking_failed_pp_loss_pos_ok_title",
                                                                                                                    "parking_failed_pp_loss_pos_ok_text"
                                                                                                                )
                                                                                                            // This is the single assignment of l_ on this path,
                                                                                                            // which satisfies the write-once rule.
                                                                                                            l_ = aj
                                                                                                        } else {
                                                                                                            // ParkingSpaceTooSmall gets its own fixed pair.
                                                                                                            if (t0 is ParkingSpaceTooSmall) {
                                                                                                                l_ =  Pair(
                                                                                                                    "parking_failed_parking_space_too_small_title",
                                                                                                                    "parking_failed_parking_space_too_small_text"
                                                                                                                )
                                                                                                            } else {
                                                                                                                // ReceptionObstructed gets its own fixed pair.
                                                                                                                if (t0 is ReceptionObstructed) {
                                                                                                                    l_= Pair(
                                                                                                                        "parking_failed_reception_obstructed_title",
                                                                                                                        "parking_failed_reception_obstructed_text"
                                                                                                                    )
                                                                                                                } else {
                                                                                                                    // RouteNotTrained gets its own fixed pair.
                                                                                                                    if (t0 is RouteNotTrained) {
                                                                                                                        l_ = Pair(
                                                                                                                            "parking_failed_route_not_trained_title",
                                                                                                                            "parking_failed_route_not_trained_text"
                                                                                                                        )
                                                                                                                    } else {
                                                                                                                        // ShuntingAreaTooSmall gets its own fixed pair.
                                                                                                                        if (t0 is ShuntingAreaTooSmall) {
                                                                                                                            l_ =  Pair(
                                                                                                                                    "parking_failed_shunting_area_too_small_title",
                                                                                                                                    "parking_failed_shunting_area_too_small_text"
                                                                                                                            )
                                                                                                                        } else {
                                                                                                                            // StandbyIncreasedDrivingResistance and
                                                                                                                            // TerminationIncreasedDrivingResistance are distinct
                                                                                                                            // types with distinct pairs. The standby one is
                                                                                                                            // tested first.
                                                                                                                            if (t0 is StandbyIncreasedDrivingResistance) {
                                                                                                                                val am : Pair<String, String> =
                                                                                                                                    Pair(
                                                                                                                                        "parking_failed_standby_increased_driving_resistance_title",
                                                                                                                                        "parking_failed_standby_increased_driving_resistance_text"
                                                                                                                                    )
                                                                                                                                // This branch also goes through a local Pair<String,
                                                                                                                                // String>, which is accepted by the Pair<String,
                                                                                                                                // String?> local because Pair is covariant.
                                                                                                                                l_ = am
                                                                                                                            } else {
                                                                                                                                // TerminationByGWSM maps to keys spelled gwsm in
                                                                                                                                // lower case.
                                                                                                                                if (t0 is TerminationByGWSM) {
                                                                                                                                    l_= Pair(
                                                                                                                                        "parking_failed_termination_by_gwsm_title",
                                                                                                                                        "parking_failed_termination_by_gwsm_text"
                                                                                                                                    )
                                                                                                                                } else {
                                                                                                                                    // TerminationEscIntervention gets its own fixed
                                                                                                                                    // pair.
                                                                                                                                    if (t0 is TerminationEscIntervention) {
                                                                                                                                        l_= Pair(
                                                                                                                                            "parking_failed_termination_esc_intervention_title",
                                                                                                                                            "parking_failed_termination_esc_intervention_text"
                                                                                                                                        )
                                                                                                                                    } else {
                                                                                                                                        // TerminationIncreasedDrivingResistance is reached
                                                                                                                                        // only when the standby variant tested above did not
                                                                                                                                        // match.
                                                                                                                                        if (t0 is TerminationIncreasedDrivingResistance) {
                                                                                                                                            val ap : Pair<String, String> =
                                                                                                                                                Pair(
                                                                                                                                                    "parking_failed_termination_increased_driving_resistance_title",
                                                                                                                                                    "parking_failed_termination_increased_driving_resistance_text"
                                                                                                                                                )
                                                                                                                                            // This is the single assignment of l_ on this path.
                                                                                                                                            l_ = ap
                                                                                                                                        } else {
                                                                                                                                            // TerminationTSKGradient maps to keys spelled
                                                                                                                                            // tsk_gradient.
                                                                                                                                            if (t0 is TerminationTSKGradient) {
                                                                                                                                                l_= Pair(
                                                                                                                                                    "parking_failed_termination_tsk_gradient_title",
                                                                                                                                                    "parking_failed_termination_tsk_gradient_text"
                                                                                                                                                )
                                                                                                                                            } else {
                                                                                                                                                // Timeout is tested by type; ErrorCode, which gets a
                                                                                                                                                // different timeout pair, is handled far below and
                                                                                                                                                // never reaches this ladder.
                                                                                                                                                if (t0 is Timeout) {
                                                                                                                                                    l_ =  Pair(
                                                                                                                                                        "parking_failed_timeout_title",
                                                                                                                                                        "parking_failed_timeout_text"
                                                                                                                                                    )
                                                                                                                                                } else {
                                                                                                                                                    // TrafficDetected gets its own fixed pair.
                                                                                                                                                    if (t0 is TrafficDetected) {
                                                                                                                                                        l_= Pair(
                                                                                                                                                            "parking_failed_traffic_detected_title",
                                                                                                                                                            "parking_failed_traffic_detected_text"
                                                                                                                                                        )
                                                                                                                                                    } else {
                                                                                                                                                        // TrailerDetected is the last type test in the
                                                                                                                                                        // termination ladder.
                                                                                                                                                        if (t0 is TrailerDetected) {
                                                                                                                                                            l_= Pair(
                                                                                                                                                                "parking_failed_trailer_detected_title",
                                                                                                                                                                "parking_failed_trailer_detected_text"
                                                                                                                                                            )
                                                                                                                                                        } else {
                                                                                                                                                            // This is the catch-all of the termination ladder.
                                                                                                                                                            // Only TouchDiagnosisTimeout, compared by equality,
                                                                                                                                                            // is accepted here. Any other TerminationEvent
                                                                                                                                                            // throws IllegalStateError instead of getting a
                                                                                                                                                            // default text, so a new termination subtype must be
                                                                                                                                                            // given a branch above this line.
                                                                                                                                                            if (t0 != TouchDiagnosisTimeout) {
                                                                                                                                                                // Thrown for any TerminationEvent that matched no
                                                                                                                                                                // test above and is not equal to
                                                                                                                                                                // TouchDiagnosisTimeout.
                                                                                                                                                                throw IllegalStateError()
                                                                                                                                                            }
                                                                                                                                                            // Reached only for TouchDiagnosisTimeout, the last
                                                                                                                                                            // accepted termination value.
                                                                                                                                                            l_ = Pair(
                                                                                                                                                                    "parking_failed_touch_diagnosis_timeout_title",
                                                                                                                                                                    "parking_failed_touch_diagnosis_timeout_text"
                                                                                                                                                            )
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is the shared tail for every termination branch. A branch that threw never gets
        // here, so l_ is definitely assigned at this point. Every termination pair, including all
        // Connection sub-cases, supplies a non-null text key.
        val d1: String = l_.first
        var e1: String? = l_.second
        // ErrorText takes the title key first and the text key second. This is the only place d_
        // is set for termination events.
        d_ = ErrorText(d1, e1)
    } else {
        // Obstruction events are examined only when the event is not a TerminationEvent. Their
        // keys mostly use the interruption_ prefix instead of parking_failed_.
        if (w0 is ObstructionEvent) {
            // Smart-cast copy of the event. Every obstruction test reads g0, in order, and the
            // first match wins, as in the termination ladder.
            val g0 : ObstructionEvent = w0
            // First obstruction check; the Alt type here is distinct from the termination-side
            // AirSuspensionHeightNio.
            if (g0 is AirSuspensionHeightNioAlt) {
                l_ = Pair(
                    "interruption_air_suspension_height_nio_title",
                    "interruption_air_suspension_height_nio_text"
                )
            } else {
                // An equality test against BadConnectionQuality. This is the only case in the
                // whole function whose text key is null, so the resulting ErrorText has a title
                // and no text, and code that reads the text must expect null.
                if (g0 == BadConnectionQuality) {
                    l_ = Pair("interruption_bad_connection_quality_title", null)
                } else {
                    // ChargeLevelLowAlt, a type test, gets the interruption charge-level pair.
                    if (g0 is ChargeLevelLowAlt){
                        l_ =  Pair(
                            "interruption_charge_level_low_title",
                            "interruption_charge_level_low_text"
                        )
                    } else {
                        // ChargingPlugPluggedAlt gets its own interruption pair.
                        if (g0 is ChargingPlugPluggedAlt) {
                            l_ =  Pair(
                                    "interruption_charging_plug_plugged_title",
                                    "interruption_charging_plug_plugged_text"
                            )
                        } else {
                            // CountryNotAllowedAlt gets its own interruption pair.
                            if (g0 is CountryNotAllowedAlt) {
                                l_ =  Pair(
                                        "interruption_country_not_allowed_title",
                                        "interruption_country_not_allowed_text"
                                )
                            } else {
                                // DoorsAndFlapsAlt gets its own interruption pair.
                                if (g0 is DoorsAndFlapsAlt) {
                                    l_ =  Pair("interruption_doors_and_flaps_title", "interruption_doors_and_flaps_text")
                                } else {
                                    // Although FunctionNotAvailableAlert lacks the Alt suffix, it
                                    // is tested only within this obstruction ladder and gets
                                    // interruption keys. Type names do not decide which ladder
                                    // applies; only the check on w0 at the top does.
                                    if (g0 is FunctionNotAvailableAlert) {
                                        val q: Pair<String, String> =
                                            Pair(
                                                "interruption_function_not_available_title",
                                                "interruption_function_not_available_text"
                                            )
                                        // This is the single assignment of l_ on this path.
                                        l_ = q
                                    } else {
                                        // GarageDoorOpenWarning is the obstruction-side type;
                                        // GarageDoorOpenAlert is handled in the termination
                                        // ladder.
                                        if (g0 is GarageDoorOpenWarning) {
                                            l_ =  Pair(
                                                    "interruption_garage_door_open_title",
                                                    "interruption_garage_door_open_text"
                                            )
                                        } else {
                                            // InteractionDetectedAlt gets its own interruption
                                            // pair.
                                            if (g0 is InteractionDetectedAlt) {
                                                l_= Pair(
                                                    "interruption_interaction_detected_title",
                                                    "interruption_interaction_detected_text"
                                                )
                                            } else {
                                                // As on the termination side, the keys are spelled
                                                // intervention_vehicle_system rather than following
                                                // the type name.
                                                if (g0 is IntrusionVehicleSystemAlt) {
                                                    l_= Pair(
                                                        "interruption_intervention_vehicle_system_title",
                                                        "interruption_intervention_vehicle_system_text"
                                                    )
                                                } else {
                                                    // KabVokoVkmOnAlt and KabVokoVkmOffAlt are separate
                                                    // tests with separate pairs.
                                                    if (g0 is KabVokoVkmOnAlt) {
                                                        l_ = Pair(
                                                            "interruption_kab_voko_vkm_on_title",
                                                            "interruption_kab_voko_vkm_on_text"
                                                        )
                                                    } else {
                                                        // The Off variant is reached only when the On test
                                                        // above has failed.
                                                        if (g0 is KabVokoVkmOffAlt) {
                                                            l_ =  Pair(
                                                                    "interruption_kab_voko_vkm_off_title",
                                                                    "interruption_kab_voko_vkm_off_text"
                                                            )
                                                        } else {
                                                            // KeyInsideInteriorAlt builds its pair in a local
                                                            // first; the result matches a direct assignment.
                                                            if (g0 is KeyInsideInteriorAlt) {
                                                                val q: Pair<String, String> =
                                                                    Pair(
                                                                        "interruption_key_inside_interior_title",
                                                                        "interruption_key_inside_interior_text"
                                                                    )
                                                                l_ = q
                                                            } else {
                                                                // KeyOutOfRangeAlt gets its own interruption pair.
                                                                if (g0 is KeyOutOfRangeAlt) {
                                                                    val q: Pair<String, String> =
                                                                        Pair(
                                                                            "interruption_key_out_of_range_title",
                                                                            "interruption_key_out_of_range_text"
                                                                        )
                                                                    l_ = q
                                                                } else {
                                                                    // KeySwitchOperatedAlt gets its own interruption
                                                                    // pair.
                                                                    if (g0 is KeySwitchOperatedAlt) {
                                                                        l_ = Pair(
                                                                            "interruption_key_switch_operated_title",
                                                                            "interruption_key_switch_operated_text"
                                                                        )
                                                                    } else {
                                                                        // MalFunctionAlt maps to keys spelled malfunction.
                                                                        if (g0 is MalFunctionAlt) {
                                                                            l_ = Pair(
                                                                                "interruption_malfunction_title",
                                                                                "interruption_malfunction_text"
                                                                            )
                                                                        } else {
                                                                            // MaxDistanceReachedAlt gets its own interruption
                                                                            // pair, distinct from MaxMovesReachedAlt below.
                                                                            if (g0 is MaxDistanceReachedAlt) {
                                                                                val q: Pair<String, String> =
                                                                                    Pair(
                                                                                        "interruption_max_distance_reached_title",
                                                                                        "interruption_max_distance_reached_text"
                                                                                    )
                                                                                l_ = q
                                                                            } else {
                                                                                // MaxMovesReachedAlt gets its own interruption pair.
                                                                                if (g0 is MaxMovesReachedAlt) {
                                                                                    l_ =  Pair(
                                                                                        "interruption_max_moves_reached_title",
                                                                                        "interruption_max_moves_reached_text"
                                                                                    )
                                                                                } else {
                                                                                    // MultipleKeysDetectedAlt gets its own interruption
                                                                                    // pair.
                                                                                    if (g0 is MultipleKeysDetectedAlt) {
                                                                                        l_= Pair(
                                                                                            "interruption_multiple_keys_detected_title",
                                                                                            "interruption_multiple_keys_detected_text"
                                                                                        )
                                                                                    } else {
                                                                                        // NoContinuationOfTheJourneyAlt gets its own
                                                                                        // interruption pair.
                                                                                        if (g0 is NoContinuationOfTheJourneyAlt) {
                                                                                            l_= Pair(
                                                                                                "interruption_no_continuation_of_the_journey_title",
                                                                                                "interruption_no_continuation_of_the_journey_text"
                                                                                            )
                                                                                        } else {
                                                                                            // Several types tested from here on end in 2 rather
                                                                                            // than Alt. Only the type identity affects matching;
                                                                                            // the suffix has no effect.
                                                                                            if (g0 is ObstacleDetected2) {
                                                                                                l_ =  Pair(
                                                                                                    "interruption_obstacle_detected_title",
                                                                                                    "interruption_obstacle_detected_text"
                                                                                                )
                                                                                            } else {
                                                                                                // OffRoadActive2 gets its own interruption pair.
                                                                                                if (g0 is OffRoadActive2) {
                                                                                                    val q: Pair<String, String> =
                                                                                                        Pair(
                                                                                                            "interruption_off_road_active_title",
                                                                                                            "interruption_off_road_active_text"
                                                                                                        )
                                                                                                    l_ = q
                                                                                                } else {
                                                                                                    // PPErrorKeyAuthorizer2 gets its own interruption
                                                                                                    // pair.
                                                                                                    if (g0 is PPErrorKeyAuthorizer2) {
                                                                                                        l_ = Pair(
                                                                                                            "interruption_pp_error_key_authorizer_title",
                                                                                                            "interruption_pp_error_key_authorizer_text"
                                                                                                        )
                                                                                                    } else {
                                                                                                        // PPLossPOSOK2 gets its own interruption pair.
                                                                                                        if (g0 is PPLossPOSOK2) {
                                                                                                            l_ = Pair(
                                                                                                                "interruption_pp_loss_pos_ok_title",
                                                                                                                "interruption_pp_loss_pos_ok_text"
                                                                                                            )
                                                                                                        } else {
                                                                                                            // ParkingSpaceTooSmall2 gets its own interruption
                                                                                                            // pair.
                                                                                                            if (g0 is ParkingSpaceTooSmall2) {
                                                                                                                val aj: Pair<String, String> =
                                                                                                                    Pair(
                                                                                                                        "interruption_parking_space_too_small_title",
                                                                                                                        "interruption_parking_space_too_small_text"
                                                                                                                    )
                                                                                                                l_ = aj
                                                                                                            } else {
                                                                                                                // ReceptionObstructed2 gets its own interruption
                                                                                                                // pair.
                                                                                                                if (g0 is ReceptionObstructed2) {
                                                                                                                    l_ =  Pair(
                                                                                                                        "interruption_reception_obstructed_title",
                                                                                                                        "interruption_reception_obstructed_text"
                                                                                                                    )
                                                                                                                } else {
                                                                                                                    // An equality test: only a value equal to
                                                                                                                    // ReverseNotPossible matches. The termination ladder
                                                                                                                    // has no reverse case, so this pair is reachable
                                                                                                                    // only through an obstruction event.
                                                                                                                    if (g0 == ReverseNotPossible) {
                                                                                                                        l_ = Pair(
                                                                                                                            "interruption_reverse_not_possible_title",
                                                                                                                            "interruption_reverse_not_possible_text"
                                                                                                                        )
                                                                                                                    } else {
                                                                                                                        // RouteNotTrained2 gets its own interruption pair.
                                                                                                                        if (g0 is RouteNotTrained2) {
                                                                                                                            val q: Pair<String, String> =
                                                                                                                                Pair(
                                                                                                                                    "interruption_route_not_trained_title",
                                                                                                                                    "interruption_route_not_trained_text"
                                                                                                                                )
                                                                                                                            l_ = q
                                                                                                                        } else {
                                                                                                                            // Another equality test. ScenarioSelectionFailed,
                                                                                                                            // like ReverseNotPossible, appears only in this
                                                                                                                            // ladder.
                                                                                                                            if (g0 == ScenarioSelectionFailed) {
                                                                                                                                l_ = Pair(
                                                                                                                                    "interruption_scenario_selection_failed_title",
                                                                                                                                    "interruption_scenario_selection_failed_text"
                                                                                                                                )
                                                                                                                            } else {
                                                                                                                                // ShuntingAreaTooSmall2 gets its own interruption
                                                                                                                                // pair.
                                                                                                                                if (g0 is ShuntingAreaTooSmall2) {
                                                                                                                                    val r: Pair<String, String> =
                                                                                                                                        Pair(
                                                                                                                                            "interruption_shunting_area_too_small_title",
                                                                                                                                            "interruption_shunting_area_too_small_text"
                                                                                                                                        )
                                                                                                                                    l_ = r
                                                                                                                                } else {
                                                                                                                                    // StandbyIncreasedDrivingResistance2 is tested
                                                                                                                                    // before the termination-resistance Alt type,
                                                                                                                                    // mirroring the order in the termination ladder.
                                                                                                                                    if (g0 is StandbyIncreasedDrivingResistance2) {
                                                                                                                                        l_ =  Pair(
                                                                                                                                            "interruption_standby_increased_driving_resistance_title",
                                                                                                                                            "interruption_standby_increased_driving_resistance_text"
                                                                                                                                        )
                                                                                                                                    } else {
                                                                                                                                        // TerminationByGWSM2 gets its own interruption pair.
                                                                                                                                        if (g0 is TerminationByGWSM2) {
                                                                                                                                            l_ = Pair(
                                                                                                                                                    "interruption_termination_by_gwsm_title",
                                                                                                                                                    "interruption_termination_by_gwsm_text"
                                                                                                                                            )
                                                                                                                                        } else {
                                                                                                                                            // TerminationEscInterventionAlt gets its own
                                                                                                                                            // interruption pair.
                                                                                                                                            if (g0 is TerminationEscInterventionAlt) {
                                                                                                                                                l_= Pair(
                                                                                                                                                    "interruption_termination_esc_intervention_title",
                                                                                                                                                    "interruption_termination_esc_intervention_text"
                                                                                                                                                )
                                                                                                                                            } else {
                                                                                                                                                // TerminationIncreasedDrivingResistanceAlt gets its
                                                                                                                                                // own interruption pair.
                                                                                                                                                if (g0 is TerminationIncreasedDrivingResistanceAlt) {
                                                                                                                                                    l_= Pair(
                                                                                                                                                        "interruption_termination_increased_driving_resistance_title",
                                                                                                                                                        "interruption_termination_increased_driving_resistance_text"
                                                                                                                                                    )
                                                                                                                                                } else {
                                                                                                                                                    // TerminationTSKGradientAlt gets its own
                                                                                                                                                    // interruption pair.
                                                                                                                                                    if (g0 is TerminationTSKGradientAlt) {
                                                                                                                                                        val ap: Pair<String, String> =
                                                                                                                                                            Pair(
                                                                                                                                                                "interruption_termination_tsk_gradient_title",
                                                                                                                                                                "interruption_termination_tsk_gradient_text"
                                                                                                                                                            )
                                                                                                                                                        l_ = ap
                                                                                                                                                    } else {
                                                                                                                                                        // TimeoutAlt is tested by type; ErrorCode has its
                                                                                                                                                        // own branch below and never reaches this ladder.
                                                                                                                                                        if (g0 is TimeoutAlt) {
                                                                                                                                                            l_ = Pair(
                                                                                                                                                                "interruption_timeout_title",
                                                                                                                                                                "interruption_timeout_text"
                                                                                                                                                            )
                                                                                                                                                        } else {
                                                                                                                                                            // An equality test, so only a value equal to
                                                                                                                                                            // TouchDiagnosisTimeoutAlt matches. Unlike in the
                                                                                                                                                            // termination ladder, this check is not the last
                                                                                                                                                            // one; two type tests follow it.
                                                                                                                                                            if (g0 == TouchDiagnosisTimeoutAlt) {
                                                                                                                                                                l_= Pair(
                                                                                                                                                                    "parking_failed_touch_diagnosis_timeout_title",
                                                                                                                                                                    "parking_failed_touch_diagnosis_timeout_text"
                                                                                                                                                                )
                                                                                                                                                            } else {
                                                                                                                                                                // TrafficDetectedAlt gets its own interruption pair.
                                                                                                                                                                if (g0 is TrafficDetectedAlt) {
                                                                                                                                                                    val ap: Pair<String, String> =
                                                                                                                                                                        Pair(
                                                                                                                                                                            "interruption_traffic_detected_title",
                                                                                                                                                                            "interruption_traffic_detected_text"
                                                                                                                                                                        )
                                                                                                                                                                    l_ = ap
                                                                                                                                                                } else {
                                                                                                                                                                    // TrailerDetectedAlt is the last accepted
                                                                                                                                                                    // obstruction type.
                                                                                                                                                                    if (g0 is TrailerDetectedAlt) {
                                                                                                                                                                        l_= Pair(
                                                                                                                                                                            "interruption_trailer_detected_title",
                                                                                                                                                                            "interruption_trailer_detected_text"
                                                                                                                                                                        )
                                                                                                                                                                    } else {
                                                                                                                                                                        // Any ObstructionEvent not matched above throws
                                                                                                                                                                        // here; there is no default pair. A new obstruction
                                                                                                                                                                        // subtype needs a branch before this line, or the
                                                                                                                                                                        // screen that calls this function gets an exception.
                                                                                                                                                                        throw IllegalStateError()
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // This is the shared tail for the obstruction ladder. Reaching it means one branch
            // assigned l_ and none threw.
            val l: String = l_.first
            // This value is null only for BadConnectionQuality and is passed on to ErrorText
            // unchanged.
            val l2: String? = l_.second
            d_ = ErrorText(l, l2)
        } else {
            // ErrorCode is checked only after both event families. Every ErrorCode gets the same
            // timeout pair, whatever it carries, and both keys end in 2.
            if (w0 is ErrorCode) {
                // Built directly into d_, so l_ is never assigned on this path. Kotlin allows this
                // because l_ is not read here.
                d_ = ErrorText(
                        "parking_finished_timeout_title2",
                        "parking_finished_timeout_description2"
                )
            } else {
                // A non-null event that is none of TerminationEvent, ObstructionEvent or ErrorCode
                // throws. Only a null event reaches the appStatusAlert logic, so appStatusAlert is
                // ignored whenever w0 is non-null.
                if (w0 != null) {
                    throw IllegalStateError()
                }
                // Only the ordinal of appStatusAlert is used, which is its position in
                // PauseReason's declaration order, counting from zero. Reordering PauseReason's
                // constants changes which text is shown, and any constant at position 2 or later
                // makes this function throw until a branch is added.
                val ordinal: Int = appStatusAlert.ordinal
                // Example: the first declared constant (ordinal 0) takes the else branch below and
                // yields the connection-lost pair. The second (ordinal 1) yields the multi-touch
                // pair. Anything from ordinal 2 up throws.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        // For ordinal 1, the multi-touch pair uses the interruption_ key family,
                        // even though no event is present.
                        d_ = ErrorText(
                              "interruption_multi_touch_detected_title",
                                "interruption_multi_touch_detected_text"
                        )
                    } else {
                        // Thrown for any ordinal other than 0 or 1.
                        throw IllegalStateError()
                    }
                } else {
                    // For ordinal 0, a missing event combined with the first PauseReason constant
                    // is shown with the connection-lost pair, the same keys used by several
                    // Connection statuses.
                    d_ = ErrorText(
                            "parking_failed_connection_lost_title",
                            "parking_failed_connection_lost_text"
                    )
                }
            }
        }
    }
    // Reached only when no branch threw. d_ is definitely assigned on every such path, so the
    // caller always receives a non-null ErrorText.
    return d_
}
