package app.log;

/**
 * Area of the app a diagnostic log line belongs to; Kitten is the charging subscriptions module.
 */
public enum LogCategory {
    General,
    Kitten
}
