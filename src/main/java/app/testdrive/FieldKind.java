package app.testdrive;

/**
 * What a field of the test drive form asks for; the form definition names the fields that a
 * market's form shows.
 */
public enum FieldKind {
    VehicleModel,
    RequestedDealer,
    RequestedDate,
    RequestedTime,
    Salutation,
    Name,
    Surname,
    Surname2,
    Email,
    Phone,
    City,
    CustomerType,
    CompanyName,
    ContactMethod,
    FinanceOptions,
    TradeInBrand,
    TradeInModel,
    TradeInYear,
    AdditionalInformation
}
