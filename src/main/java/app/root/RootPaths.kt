package app.root

/**
 * The lists the start's root check (app.consent6.RootDetector) walks, under the name R8 gave the root detection
 * library's constants (com.scottyab.rootbeer's, whose own are not public): the root management apps' packages,
 * the potentially dangerous apps' packages, the system paths that must not be mounted read-write, and where the su
 * binary may lie.
 */
object RootPaths {
    /** Root management apps: one of them installed counts as rooted. */
    @JvmField
    val commonBinaries = arrayOf(
        "com.noshufou.android.su",
        "com.noshufou.android.su.elite",
        "eu.chainfire.supersu",
        "com.koushikdutta.superuser",
        "com.thirdparty.superuser",
        "com.yellowes.su",
        "com.topjohnwu.magisk",
        "com.kingroot.kinguser",
        "com.kingo.root",
        "com.smedialink.oneclickroot",
        "com.zhiqupk.root.global",
        "com.alephzain.framaroot",
    )

    /** Potentially dangerous apps (patchers, hacked markets, hooking frameworks). */
    @JvmField
    val suBinaries = arrayOf(
        "com.koushikdutta.rommanager",
        "com.koushikdutta.rommanager.license",
        "com.dimonvideo.luckypatcher",
        "com.chelpus.lackypatch",
        "com.ramdroid.appquarantine",
        "com.ramdroid.appquarantinepro",
        "com.android.vending.billing.InAppBillingService.COIN",
        "com.android.vending.billing.InAppBillingService.LUCK",
        "com.chelpus.luckypatcher",
        "com.blackmartalpha",
        "org.blackmart.market",
        "com.allinone.free",
        "com.repodroid.app",
        "org.creeplays.hack",
        "com.baseappfull.fwd",
        "com.zmapp",
        "com.dv.marketmod.installer",
        "org.mobilism.android",
        "com.android.wp.net.log",
        "com.android.camera.update",
        "cc.madkite.freedom",
        "com.solohsu.android.edxp.manager",
        "org.meowcat.edxposed.manager",
        "com.xmodgame",
        "com.cih.game_cih",
        "com.charles.lpoqasert",
        "catch_.me_.if_.you_.can_",
    )

    /** System paths that a sound device mounts read-only (the check reads the first seven). */
    @JvmField
    val readOnlyPaths = arrayOf("/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc")

    /** Where su may lie (the same list as [RootDetector.checkBinaries] walks). */
    @JvmStatic
    fun suPaths(): Array<String> = EventData.paths()
}
