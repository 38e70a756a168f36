package technology.veltenor.cat.genx

/**
 * Car2phone mode.
 */
public data class Car2PhoneMode(public val rawValue: Int) {
    /**
     * The raw values are not in declaration order: pairingActive is 4, functionActive 5 and
     * batteryProtectionAntenna 7. No constant uses 6. Equality compares only rawValue, so
     * Car2PhoneMode(4) equals pairingActive.
     */
    public companion object {
        /**
         * Sleep mode.
         */
        public val sleep: Car2PhoneMode = Car2PhoneMode(0)

        /**
         * Battery protection CAN.
         */
        public val batteryProtectionCan: Car2PhoneMode = Car2PhoneMode(1)

        /**
         * Main controller awake and bus off.
         */
        public val mainControllerAwakeBusOff: Car2PhoneMode = Car2PhoneMode(2)

        /**
         * Main controller awake and bus on.
         */
        public val mainControllerAwakeBusOn: Car2PhoneMode = Car2PhoneMode(3)

        /**
         * Battery protection antenna.
         */
        public val batteryProtectionAntenna: Car2PhoneMode = Car2PhoneMode(7)

        /**
         * Function active.
         */
        public val functionActive: Car2PhoneMode = Car2PhoneMode(5)

        /**
         * Pairing active.
         */
        public val pairingActive: Car2PhoneMode = Car2PhoneMode(4)
    }
}
