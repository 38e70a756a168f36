package app.charging10;

import app.trip.stats.Detail;
import app.trip.stats.TripStatisticsFuelCosts;

import cz.prinenix.api.bff.v1.CostDetailsDto;
import cz.prinenix.api.bff.v1.FuelCostDto;

import java.math.BigDecimal;

public abstract class CostDetailsMapper {

    /**
     * Returns null unless cost, currency and price per unit are all present.
     */
    public static final Detail toCostDetails(CostDetailsDto costDetailsDto) {
        BigDecimal cost;
        Number cost2 = costDetailsDto.getCost();
        if (cost2 != null) {
            double doubleValue = cost2.doubleValue();
            // new BigDecimal(double) keeps the exact binary value, so 0.1 becomes
            // 0.1000000000000000055511151231257827.
            cost = new BigDecimal(doubleValue);
        } else {
            cost = null;
        }
        String costCurrency = costDetailsDto.getCostCurrency();
        Number pricePerUnit = costDetailsDto.getPricePerUnit();
        BigDecimal price;
        if (pricePerUnit != null) {
            // The price keeps its decimal form from the float's canonical string, so 1.1
            // stays 1.1.
            price = new BigDecimal(pricePerUnit.toString());
        } else {
            price = null;
        }
        return (cost == null || costCurrency == null || price == null) ? null : new Detail(cost, costCurrency, price);
    }

    public static final TripStatisticsFuelCosts toFuelCostDetails(FuelCostDto fuelCostDto) {
        Double totalCost = fuelCostDto.getTotalCost();
        // A missing total becomes 0, and the currency is blank when absent, so the result never
        // holds null there.
        BigDecimal totalCost2 = new BigDecimal(totalCost != null ? totalCost.doubleValue() : 0.0d);
        String totalCostCurrency = fuelCostDto.getTotalCostCurrency();
        if (totalCostCurrency == null) {
            totalCostCurrency = "";
        }
        CostDetailsDto fuelCostDto2 = fuelCostDto.getFuelCost();
        // Each sub-cost is null when its DTO is absent or when toCostDetails finds a field
        // missing.
        Detail fuelCost = fuelCostDto2 != null ? CostDetailsMapper.toCostDetails(fuelCostDto2) : null;
        CostDetailsDto cngCostDto = fuelCostDto.getCngCost();
        Detail cngCost = cngCostDto != null ? CostDetailsMapper.toCostDetails(cngCostDto) : null;
        CostDetailsDto electricityCostDto = fuelCostDto.getElectricityCost();
        Detail electricityCost = electricityCostDto != null ? CostDetailsMapper.toCostDetails(electricityCostDto) : null;
        return new TripStatisticsFuelCosts(totalCost2, totalCostCurrency, fuelCost, cngCost, electricityCost);
    }
}
