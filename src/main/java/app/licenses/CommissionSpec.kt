package app.licenses

/**
 * The licence list source as the licence screens hold it (the open-source licence list mapper).
 */
interface CommissionSpec
