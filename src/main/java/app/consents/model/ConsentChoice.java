package app.consents.model;

/**
 * What the consent form offers besides agreeing: nothing, or to be reminded later.
 */
public enum ConsentChoice {
    None,
    RemindMeLater
}
