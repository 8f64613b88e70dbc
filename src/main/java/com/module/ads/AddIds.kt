/*
 * Provides fixed ad unit ID strings for each ad format through read-only getters on a singleton
 * object.
 */
package com.module.ads

object AddIds {
    /**
     * Only this getter is static for Java callers; Java code reads the others through
     * AddIds.INSTANCE.
     */
    @JvmStatic
    val openId: String
        get() = "YOUR_APP_OPEN_AD_UNIT_ID"

    val bannerID: String
        get() = "YOUR_BANNER_AD_UNIT_ID"

    val interstialId: String
        get() = "YOUR_INTERSTITIAL_AD_UNIT_ID"

    val nativeId: String
        get() = "YOUR_NATIVE_AD_UNIT_ID"

    val rewardedAd: String
        get() = "YOUR_REWARDED_AD_UNIT_ID"
}
