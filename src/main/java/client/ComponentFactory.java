/*
 * Produces one of many unrelated values on demand, chosen by the id fixed at construction. The
 * values include enum and API serializers, API clients, Compose states, analytics events, a
 * parameter list, a message string and a logger instance. Each invoke repeats the call for its id
 * rather than caching a result. Ids 0 and 28 throw instead of returning, and any id outside 0 to
 * 28 falls to the default branch.
 */
package client;

import app.functions.Function0;

import collections.ArraySorts;

import analytics.CommissionWithSpecs;

import analytics2.ButtonClickEvent;

import app.params.ParameterValues;

import app.timing.MaxStay;

import cz.prinenix.api.bff_dealers.v2.infrastructure.ApiClient;
import cz.prinenix.api.bff_dealers.v2.infrastructure.Serializer;

import java.lang.annotation.Annotation;

import limits.StayLimits;

import payment.ProviderMode;

import pricing.Battery;

import rpa.RpaHolder;
import skoda.rpa.WarningUrlLogger;

import runtime.ComposeStates;
import runtime.MutationPolicies;
import runtime.ProvidableLocal;

import serialization.EnumSerializers;

public final class ComponentFactory implements Function0 {
    public final int id;

    public ComponentFactory(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // Invoking id 0 always throws IllegalStateException; the same holds for id 28.
                throw new IllegalStateException("No translator provided");
            case 1:
                // The name array lines up with ProviderMode.values() by position, so TEST and LIVE
                // must match the constant order; each entry has no annotations.
                return EnumSerializers.createEnumSerializer("veltenor.charging.multicharge.common.presentation.payment.models.BrinoViaSettings.ProviderMode", ProviderMode.values(), new String[]{"TEST", "LIVE"}, new Annotation[][]{null, null});
            case 2:
                return ApiClient.d();
            case 3:
                return Serializer.a();
            case 4:
                // Returns the message text itself instead of throwing it.
                return "No screen is associated with this component";
            case 5:
                return cz.prinenix.api.bff_fueling.v2.infrastructure.ApiClient.a();
            case 6:
                return cz.prinenix.api.bff_fueling.v2.infrastructure.Serializer.a();
            case 7:
                {
                    Object[] items = {new MaxStay(StayLimits.initial)};
                    // Builds a ParameterValues from a one-element list holding a MaxStay set to
                    // StayLimits.initial, with 2 as the second argument.
                    return new ParameterValues(ArraySorts.toList(items), 2);
                }
            case 8:
                // Ids 8 and 21 both give a false state, 19 a null state and 20 one holding
                // Battery.FIXED_RATE, all with the default mutation policy.
                return ComposeStates.stateOf(Boolean.FALSE, MutationPolicies.defaultPolicy);
            case 9:
                return cz.prinenix.api.bff_garage.v2.infrastructure.ApiClient.c();
            case 10:
                return cz.prinenix.api.bff_garage.v2.infrastructure.Serializer.a();
            case 11:
                // Ids 11 to 14 and 15 to 18 produce the same four event names in a different
                // order: 15 repeats 12, 16 repeats 11, 17 repeats 13 and 18 repeats 14.
                return new ButtonClickEvent("air_conditioning_gauge_temperature_button_plus");
            case 12:
                return new ButtonClickEvent("air_conditioning_gauge_temperature_button_minus");
            case 13:
                return new ButtonClickEvent("air_conditioning_gauge_windows_heating_button_stop");
            case 14:
                return new ButtonClickEvent("air_conditioning_gauge_windows_heating_button_start");
            case 15:
                return new ButtonClickEvent("air_conditioning_gauge_temperature_button_minus");
            case 16:
                return new ButtonClickEvent("air_conditioning_gauge_temperature_button_plus");
            case 17:
                return new ButtonClickEvent("air_conditioning_gauge_windows_heating_button_stop");
            case 18:
                return new ButtonClickEvent("air_conditioning_gauge_windows_heating_button_start");
            case 19:
                return ComposeStates.stateOf(null, MutationPolicies.defaultPolicy);
            case 20:
                return ComposeStates.stateOf(Battery.FIXED_RATE, MutationPolicies.defaultPolicy);
            case 21:
                return ComposeStates.stateOf(Boolean.FALSE, MutationPolicies.defaultPolicy);
            case 22:
                return cz.prinenix.api.bff_loyalty_program.v2.infrastructure.ApiClient.e();
            case 23:
                return cz.prinenix.api.bff_loyalty_program.v2.infrastructure.Serializer.a();
            case 24:
                {
                    ProvidableLocal local = RpaHolder.local;
                    return WarningUrlLogger.INSTANCE;
                }
            case 25:
                return cz.prinenix.api.bff_manuals.v2.infrastructure.ApiClient.c();
            case 26:
                return cz.prinenix.api.bff_manuals.v2.infrastructure.Serializer.a();
            case 27:
                return new CommissionWithSpecs("Vehicle - Home - Ordered");
            case 28:
                throw new IllegalStateException("No InfoViewManager provided!");
            // Any id not listed, including negatives and values above 28, returns the maps API
            // client.
            default:
                return cz.prinenix.api.bff_maps.v2.infrastructure.ApiClient.c();
        }
    }
}
