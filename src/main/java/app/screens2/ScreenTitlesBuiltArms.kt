package app.screens2

import app.analytics3.ActionKind
import enums.EnumEntriesList

/**
 * What the callers of ScreenTitles use (ScreenTitles.kt, the same object, also holds a copy of Glance's padded column
 * node on made-up names, called only by an unused R8 lambda; it is left out of the build): an enum entries wrapper and
 * the screen title of each ActionKind.
 */
object ScreenTitles {

    /**
     * Wraps the given array as an EnumEntriesList of the same type.
     */
    fun <E : Enum<E>> enumEntriesOf(entries: Array<E>): EnumEntriesList<E> = EnumEntriesList(entries)

    /** [enumEntriesOf] under the name the Java enum holders call it by (DayOfWeekOptions, WeekDays ...). */
    @JvmStatic
    fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntriesList<E> = enumEntriesOf(entries)

    // Titles follow the declaration order of ActionKind.
    val ActionKind.screenTitle: String?
        get() = when (ordinal) {
            0 -> "Vehicle - Home"
            1 -> "Vehicle - Maps"
            2 -> "Vehicle - Inspect - Delivered"
            3 -> "Vehicle - Inspect - Ordered"
            4 -> "Vehicle - Discover"
            5 -> "Vehicle - Settings"
            6 -> "Demo Garage"
            7 -> "Battery"
            // This kind has no title and yields null, so callers must handle a missing title.
            8 -> null
            // Ordinal 140 is listed here, away from its neighbours, because it shares this title.
            // That is why 141 follows 139 further down.
            9, 140 -> "Charge limit"
            10 -> "Charge modes"
            11 -> "Charging locations"
            12 -> "Charging location"
            13 -> "Battery settings"
            14 -> "Charging statistics history"
            15 -> "Charging statistics"
            16 -> "Charging session"
            17 -> "Initialize of charging session"
            18 -> "Plug and charge"
            19 -> "Zensania"
            20 -> "Zensania - Help and support"
            21 -> "Zensania - Legal notice"
            22 -> "Zensania - Registration"
            23 -> "Plan is active"
            24 -> "Settings - Language - app language"
            // Two separate kinds report the same title, so the title alone cannot tell them apart.
            25, 28 -> "Vehicle - Clima"
            26, 29 -> "Vehicle - Clima - settings"
            27 -> "Vehicle - Clima - seat heating"
            30 -> "Vehicle - Auxiliary Heating"
            31 -> "Vehicle - Climate Plans"
            32 -> "Vehicle - Active Ventilation"
            33 -> "Contact us"
            34 -> "Contact us - Info call"
            35 -> "Vehicle - Dealer - detail"
            36, 38, 39, 40 -> "Development Screen"
            37 -> "Contact us - Report issue"
            41 -> "Demo onboarding"
            42 -> "Planner"
            43 -> "Climate control"
            44 -> "Plan 1-3"
            // Eight consecutive kinds share one title, so inserting a constant inside this run
            // moves titles on both sides of it.
            45, 46, 47, 48, 49, 50, 51, 52 -> "Enrollment"
            53 -> "Garage"
            54 -> "Garage - Rename vehicle"
            55 -> "Guest user management - Primary user detail"
            56 -> "Guest user management - Guest user list"
            57 -> "Guest user management - Guest user detail"
            58 -> "Vehicle - Health Scan"
            // The kinds sharing this title are not contiguous. 73 lies between them and has its
            // own title.
            59, 69, 70, 71, 72 -> "App start"
            60 -> "Data tracking"
            61, 63, 64 -> "Vehicle - Licenses"
            62 -> "Laura"
            65 -> "Third party consent"
            66 -> "Legal documents"
            67 -> "Marketing consent"
            68 -> "Terms of use"
            73 -> "Force update"
            74 -> "MyMotors App - Maps - Charging stations filter"
            75 -> "Maps - Favourites"
            76, 77 -> "Maps - Chargering stations - detail"
            78, 84 -> "Maps - Gas stations - detail"
            79, 85 -> "Maps - Parking - detail"
            80, 86 -> "Maps - Restaurants - detail"
            81, 87 -> "Maps - Hotels - detail"
            82 -> "Maps - Poi picker"
            83, 89 -> "Maps - Chargers - detail"
            88 -> "Maps - Route detail"
            90 -> "Maps - Route edit"
            91 -> "Maps - Battery levels"
            92 -> "Maps - Route settings"
            93 -> "Maps - Search"
            94 -> "Maps - Search - Detail"
            95 -> "Maps - Search - Chargers"
            96 -> "Maps - Search - Gas stations"
            97 -> "Maps - Search - Parking"
            98 -> "Maps - Select stop"
            99 -> "Vehicle - Message center - Messages - list"
            100 -> "Vehicle - Message center - Messages - detail"
            101 -> "Vehicle - Notifications - Settings"
            102 -> "Park-Fuel - Account Details"
            103 -> "Park-Fuel - Billing Address"
            104 -> "Park-Fuel - Card enrollment"
            105 -> "Park-Fuel - Consent"
            106 -> "Park-Fuel - License Plate"
            107 -> "Park-Fuel - Services Coverage"
            108 -> "Park-Fuel - User Panel"
            109 -> "Park-Fuel - History"
            110 -> "EvraNex - Session Detail"
            111 -> "EvraNex - Start Session"
            112 -> "Park-Fuel - Multiple choice"
            113 -> "Park-Fuel - Area Specific Message"
            114 -> "PayToFuel - Start Velmetro Session"
            115 -> "PayToFuel - Terms and Conditions"
            116 -> "PayToFuel - Disclaimer"
            117 -> "PayToFuel - Summary"
            118 -> "PayToFuel - Summary Error"

            119 -> "Zensania - Charging card Flow"
            120 -> "Zensania - Charging history Flow"
            121 -> "Zensania - Consents Flow"
            122 -> "Zensania - Coupons Flow"
            123 -> "Zensania - Flow screen"
            124 -> "Zensania - Invoices Flow"
            125 -> "Zensania - Payment methods Flow"
            126 -> "Zensania - Plug and charge Flow"
            127 -> "Zensania - Subscribe Flow"
            128 -> "Zensania - Subscribe Management Flow"
            129 -> "Zensania - Wallboxes Flow"

            // 130 and 131 both report "Profile".
            130, 131 -> "Profile"

            132 -> "Vehicle - Order - Congratulations"

            133 -> "Vehicle - Service Partner"
            134 -> "Vehicle - Service Partner - search"
            135, 136 -> "Vehicle - Service Partner - booking"
            137 -> "Vehicle - Service Partner - detail"
            138 -> "Vehicle - Service Partner - booking history"
            139 -> "Vehicle - Service Partner - booking detail"

            141 -> "Preferred charging times"
            142 -> "Departure time"
            143, 144 -> "Vehicle - Car Feedback"
            145 -> "Vehicle - Paid Services"
            146 -> "Vehicle - Paid Services - Data services"
            147 -> "Vehicle - Paid Services - detail"
            148 -> "Vehicle - Care & Insurance - legal information"
            149 -> "Vehicle - Care & Insurance - detail"
            150 -> "Vehicle - Care & Insurance - consent"
            151, 153 -> "Vehicle - Car details"
            152 -> "Vehicle - Order - Car details"

            154 -> "Images preview"
            155, 156, 157, 158 -> "Vehicle Backups"
            159 -> "Vehicle - Doors and Lights"
            160 -> "Vehicle - Order - Detail"
            161 -> "Vehicle - To Do - detail"

            162 -> "Vehicle - How To - videos list"
            163 -> "Vehicle - How To - video"

            164 -> "Vehicle - Wakeup"

            165 -> "Vehicle - Range ICE"
            166 -> "Vehicle - Trip Statistics"
            167 -> "Vehicle - Trip Statistics - Fuel Logbook"
            168 -> "Vehicle - Trip Statistics - Fuel Logbook - add price"
            169 -> "Security - Root Check"

            170 -> "Loyalty program"
            171 -> "Loyalty program intro"
            172 -> "Loyalty program referral entry"
            173 -> "Loyalty program challenge detail"
            174 -> "Loyalty program congratulations"
            175 -> "Loyalty program reward detail"
            176 -> "Loyalty program redeemed reward detail"
            177 -> "Loyalty program welcome"
            178 -> "Loyalty program history"
            179 -> "Loyalty program claim reward confirmation"
            180 -> "Loyalty program service partner detail"
            181 -> "Loyalty program collect reward"
            182 -> "Loyalty program completed challenge"
            183 -> "Loyalty program claim reward congratulations"
            184 -> "Loyalty program challenge failed"
            185 -> "Loyalty program badges intro"
            186 -> "Loyalty program badges congratulations"
            187 -> "Loyalty program badges list"

            188 -> "Remote parking"
            189 -> "Remote parking QR info"

            190 -> "Test drive intro"
            191 -> "Test drive model selection"
            192 -> "Test drive dealer selection"
            193 -> "Test drive date and time selection"
            194 -> "Test drive contact details"
            195 -> "Test drive summary"
            196 -> "Test drive outro"
            197 -> "AI Trip Intro"
            // This is the highest ordinal handled. A constant added after it needs its own branch
            // here, or reading its title throws.
            198 -> "App rating feedback"

            else -> throw NoWhenBranchMatchedException()
        }
}
