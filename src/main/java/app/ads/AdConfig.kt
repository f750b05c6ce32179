/*
 * Holds the app's ad, paywall and theming settings as mutable fields of one shared object,
 * starting from built-in defaults. loadRemoteConfig first sets ad unit IDs from string resources
 * and default JSON for categories, promo codes, the special offer and the paywall, then starts a
 * Firebase Remote Config fetch. Its completion callback parses the "ads" parameter into
 * remoteConfigJson and overwrites fields through getJsonValue and errorInKey. recordAdClick keeps
 * a per-day click count in shared preferences and sets BillingManager.isConnected from it. Other
 * code reads the fields directly, so anything read before the fetch completes sees the defaults.
 */
package app.ads

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import com.fp.stickerbox.R
import com.fp.stickerbox.StickersApplication
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.RemoteConfigComponent
import app.billing.BillingManager
import java.util.Calendar
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * A Kotlin object is one instance per process, so every field here is shared state: a value
 * written by loadRemoteConfig or recordAdClick is what every later reader sees, and nothing is
 * saved across restarts except the preference counters.
 */
object AdConfig {

    var adLoadCount = 0
    var adsEnabled = 1
    /**
     * Daily click threshold checked in recordAdClick; controlSettings.adClickLimit in the remote
     * JSON replaces this default of 3.
     */
    var adClickLimit = 3
    var adMinIntervalA = 1
    var adsShownTotal = 0
    var adsShownToday = 0
    var adsClickedToday = 0
    /**
     * Delay in milliseconds; the remote controlSettings value is given in seconds and multiplied
     * by 1000 when applied.
     */
    var interstitialDelayMillis = 250


    var appOpenCount = 0
    var interstitialCountShown = 0
    var nativeCountShown = 0
    var rewardedCountShown = 0
    var bannerCountShown = 0
    /**
     * loadRemoteConfig sets none of the frequency, enabled or shown-count fields in this group, so
     * they keep these defaults unless other code writes them.
     */
    var interstitialFrequency = 5
    var appOpenFrequency = 0
    var rewardedFrequency = 5
    var nativeFrequency = 5
    var maxAdClicks = 0
    var bannerEnabled = 1
    var interstitialEnabled = 1
    var appOpenEnabled = 0
    var rewardedEnabled = 1
    var nativeEnabled = 1



    // Ad Ids
    var bannerAdId: String =""
    /**
     * Secondary and tertiary banner IDs start as the same BannerID resource as the primary one and
     * differ only once the remote "out" and "middle" variants of banner.id are read.
     */
    var bannerAdIdSecondary: String =""
    var bannerAdIdTertiary: String =""
    var interstitialAdId: String=""
    var appOpenAdId: String =""
    var rewardedAdId: String=""
    var nativeAdId: String=""



    var nativeAdCount = 0
    var bannerAdCount = 0

    /**
     * Display caps with local defaults; each is replaced from the matching controlSettings key
     * after a successful fetch.
     */
    var maxOfferDisplays = 5
    var maxPaywallDisplays = 5
    var maxPromoDisplays = 3

    var bannerRefreshSeconds = 0
    var nativeRefreshSeconds = 0

    /**
     * Placement type codes: for banner and native an absent remote "show" key gives 2, "true"
     * gives 1 and any other value gives 0, so the defaults of 2 match the absent-key case.
     */
    var bannerType = 2
    var interstitialType = 1
    /**
     * Default 1 here, but when the remote appopen.onResume key is absent the callback sets 0, so a
     * successful fetch without that key turns it off.
     */
    var appOpenOnResume = 1
    var rewardedType = 1
    var nativeType = 2





    /**
     * Trial switch and length; adRunner.trialEnabled and controlSettings.trialDays overwrite them
     * after a successful fetch.
     */
    var trialEnabled = 1
    var trialDays = 3

    var promoEnabled = 1
    var promoCount = 0

    var discountEnabled = 1
    var discountStyle = 1

    var offerEnabled = 1
    var offerStyle = 1

    var stickerPackEnabled = 1


    /**
     * Matches the product_id in the default specialOfferJson;
     * controlSettings.specialOfferProductId replaces it remotely.
     */
    var specialOfferProductId = "special_offer_sticker_box"


    /**
     * Starts empty, gets the built-in paywall object in loadRemoteConfig, then
     * settings.paywallInfo after a successful fetch.
     */
    var paywallJson= JSONObject()

    /**
     * Counts an ad click for the current day of month and turns the click limit into a billing
     * flag. Example with adClickLimit 3 on the same day: a stored count of 2 becomes 3, 3 >= 3, so
     * BillingManager.isConnected becomes true. Also asks for the next foreground ad to be skipped.
     */
    fun recordAdClick(context: Context) {
        StickersApplication.skipNextForegroundAd = true
        // Uses the "STICKERS_SPF" preference file, separate from the "Linev423V" file read by the
        // remote config callback.
        val mPref = context.getSharedPreferences("STICKERS_SPF", Context.MODE_PRIVATE)
        var adClicked = mPref.getInt("adsClicked", 0)
        adClicked += 1
        mPref.edit().putInt("adsClicked", adClicked).apply()
        // -1 is never a day of month, so the very first click always takes the new-day branch.
        val savedDateDay = mPref.getInt("savedDateDay", -1)
        // Only the day of month (1 to 31) is kept and compared, not the full date.
        val currentDay = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
        }.get(Calendar.DAY_OF_MONTH)
        // A new day resets the click counter
        if (savedDateDay != currentDay) {
            // On a new day the stored count becomes 0, so the click being recorded is not counted,
            // and billing is marked disconnected before BillingManager.initialize is called again.
            BillingManager.isConnected = false
            mPref.edit().putInt("adsClicked", 0).apply()
            BillingManager.initialize(context)
        } else {
            // The flag is only ever set true here; it goes back to false only through the new-day
            // branch.
            if (adClicked >= adClickLimit) {
                BillingManager.isConnected = true
            }
        }
        // Written after the check so the next call compares against today and stays in the
        // same-day branch.
        mPref.edit().putInt("savedDateDay", currentDay).apply()
        Log.wtf("AON!@#AD", "sav: $currentDay curren: $currentDay clicked: $adClicked mx: $adClickLimit")
    }



    /**
     * Resolves the "firebase" namespace instance through RemoteConfigComponent. Being lazy,
     * FirebaseApp.getInstance is first called when firebaseConfig() is used, which in
     * loadRemoteConfig is after initializeApp.
     */
    private val firebaseConfigLazy = lazy { FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).get("firebase") }

    /**
     * Each call returns the same cached FirebaseRemoteConfig instance held by the lazy.
     */
    fun firebaseConfig(): FirebaseRemoteConfig {
        return firebaseConfigLazy.value
    }

    /**
     * Replaced wholesale, never merged: loadRemoteConfig assigns the defaults, then the callback
     * may assign the remote versions.
     */
    var categoriesJson = JSONArray()
    var promoCodesJson = JSONArray()
    var specialOfferJson = JSONObject()
    var extraConfigJson = JSONObject()
    /**
     * The parsed "ads" parameter that getJsonValue reads. It stays empty until a fetch parses, and
     * on an empty object getJSONObject throws, so every errorInKey call answers "none".
     */
    var remoteConfigJson = JSONObject()

    /**
     * Colour strings in hex form; after a successful fetch each is replaced by the text of the
     * matching key in the remote "color" region.
     */
    var textColor="#FFFFFF"
    var subtitleColor="#176AEB"
    var buttonColor="#ff666666"
    var accentColor="#176AEB"
    var iconColor="#FFFFFF"
    var primaryColor="#FFFFFF"
    var overlayColor="#99C1CAD8"

    /**
     * Texts filled from the keys appOpen, banner, native, interstitial and rewarded of the remote
     * "banner" region, which also holds the banner id and show keys.
     */
    var appOpenText=""
    var bannerText=""
    var nativeText=""
    var interstitialText=""
    var rewardedText=""

    /**
     * Filled from button.paywall, while paywallTitle is filled from button.button.
     */
    var subscribeButtonText = "Subscribe Now"
    var paywallTitle=""

    var pendingConfig: String? = null

    /**
     * Overwritten from color.error after a successful fetch.
     */
    var errorColor = "#F55349"


    /**
     * Position codes filled as integers from the remote "settings" region; the native one is read
     * from the key "nativPosition".
     */
    var nativePosition = 1
    var bannerPosition = 1
    var interstitialPosition = 1
    var rewardedPosition = 1
    var appOpenPosition = 0


    /**
     * Style and retry flags are read as integers from the "settings" region, so a JSON true or a
     * non-numeric string there fails toInt.
     */
    var bannerStyle = 1
    var nativeStyle = 1

    var bannerRetryEnabled = 1
    var nativeRetryEnabled = 1
    var interstitialRetryEnabled = 1
    var appOpenRetryEnabled = 1
    var rewardedRetryEnabled = 1


    /** The content server's base URL (ending in "/"): one setting, held in paywallTitle. */
    var baseUrl: String
        get() = paywallTitle
        set(value) { paywallTitle = value }
    /**
     * Null until the fetch callback passes its gate; then it holds the saved "language_code"
     * preference or, when that is empty, the device's default language.
     */
    var languageCode : String? = null


    /**
     * maxRetries is replaced from adRunner.maxRetries; adRetryCount and adTimeoutMillis (20000 ms,
     * 20 seconds) are not set by loadRemoteConfig.
     */
    var maxRetries = 3
    var adRetryCount = 4

    var adTimeoutMillis = 20000


    /**
     * Runs in two phases: synchronous defaults, then an asynchronous fetch whose listener applies
     * remote values later. The context is dereferenced with !!, so a null argument throws at the
     * first line. Calling it again resets all defaults before the new fetch.
     */
    fun loadRemoteConfig(context: Context?) {
        // Resource IDs are the baseline; each remote id below replaces one only when its key is
        // present.
        bannerAdId = context!!.getString(R.string.BannerID)
        bannerAdIdSecondary = context!!.getString(R.string.BannerID)
        bannerAdIdTertiary = context!!.getString(R.string.BannerID)
        interstitialAdId = context.getString(R.string.InterstitialID)
        nativeAdId = context.getString(R.string.NativeID)
        appOpenAdId = context.getString(R.string.AppOpenID)
        rewardedAdId = context.getString(R.string.rewardedInterstitialAdId)



        // Built-in category list used until settings.categories arrives. Each entry carries
        // cat_name, d_type and background; the Admob_ entries use d_type 0 and the others 3, 12 or
        // 13.
        categoriesJson = JSONArray("""[
                {
                    "cat_name": "",
                    "d_type": 12,
                    "background": "gray_top_round"
                },
                {
                    "cat_name": "",
                    "d_type": 13,
                    "background": "gray"
                },
                {
                    "cat_name": "Trending",
                    "d_type": 3,
                    "background": "gray"
                },
                {
                    "cat_name": "Girls",
                    "d_type": 3,
                    "background": "gray"
                },
                {
                    "cat_name": "Admob_3",
                    "d_type": 0,
                    "background": "gray"
                },
                {
                    "cat_name": "Feature",
                    "d_type": 3,
                    "background": "gray"
                },
                {
                    "cat_name": "Heart",
                    "d_type": 3,
                    "background": "gray"
                },
                {
                    "cat_name": "Admob_2",
                    "d_type": 0,
                    "background": "gray"
                },
                {
                    "cat_name": "Celebrity",
                    "d_type": 3,
                    "background": "gray"
                },
                {
                    "cat_name": "Flowers",
                    "d_type": 3,
                    "background": "gray"
                },
                {
                    "cat_name": "Admob_1",
                    "d_type": 0,
                    "background": "gray"
                },
                {
                    "cat_name": "Motivation",
                    "d_type": 3,
                    "background": "gray"
                },
                {
                    "cat_name": "Cats",
                    "d_type": 3,
                    "background": "gray"
                },
                {
                    "cat_name": "Chat",
                    "d_type": 3,
                    "background": "gray"
                },
                {
                    "cat_name": "Creativity",
                    "d_type": 3,
                    "background": "gray"
                },
                {
                    "cat_name": "Expressions",
                    "d_type": 3,
                    "background": "gray"
                },
                {
                    "cat_name": "Relation",
                    "d_type": 3,
                    "background": "gray"
                },
                {
                    "cat_name": "Police",
                    "d_type": 3,
                    "background": "gray"
                }
            ]""")

        // Built-in promo code list, replaced by settings.promoCodes after a successful fetch.
        promoCodesJson = JSONArray("""[
        "LIVDSRZULELA",
        "LIVDSRZULELA",
        "LIVDSRZULELA",
        "LIVDSRZULELA",
        "LIVDSRZULELA",
        "LIVDSRZULELA"
    ]""")


        // Built-in offer text and benefits, replaced by settings.specialOffer after a successful
        // fetch.
        specialOfferJson = JSONObject("""{
    "discount": "70%",
    "price_phase": "year",
    "product_id": "special_offer_sticker_box",
    "offer_benefits": [
        "Create Your Own Stickers",
        "Your Stickers, Your Way",
        "Exclusive Sticker Packs",
        "Access All Features",
        "No Ads Forever",
        "All Social Media",
        "Fast Processing"
    ]
}""")


        // Built-in paywall look; its button background colour matches the errorColor default.
        paywallJson = JSONObject("""{
  "product_id":"",
  "price_phase":"Per Week",
  "image_url":"",
  "button_bg_color":"#F55349",
  "button_content_color":"#FFFFFF",
  "cancel_color":"#FFFFFF",
  "terms_color":"#FFFFFF"
}""")



        // What the library's FirebaseInitProvider does before any app code; returns the app once set up.
        FirebaseApp.initializeApp(context)
        // A minimum fetch interval of 0 lets each fetchAndActivate ask for fresh values instead of
        // reusing recently cached ones.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
        configSettings.setMinimumFetchIntervalInSeconds(0)
        configSettings.setMinimumFetchIntervalInSeconds(0)
        firebaseConfig().setConfigSettingsAsync(configSettings.build())
        // Without an executor argument the listener runs on the main thread, so all field writes
        // below happen there, after this method has already returned.
        firebaseConfig().fetchAndActivate()
            .addOnCompleteListener(
                OnCompleteListener { task ->
                    val mPref: SharedPreferences = context.getSharedPreferences("Linev423V", Context.MODE_PRIVATE)
                    // A failed fetch skips all assignments and falls through to the startCount
                    // reset at the end.
                    if (task.isSuccessful) {

                        // Remote values are applied only when m423xa is true and startCount is at
                        // least 2. Example: startCount 1 returns here with every field left at its
                        // default.
                        val appIsActive = mPref.getBoolean("m423xa", false)
                        val startCount = mPref.getInt("startCount", 0)
                        if (startCount < 2 || !appIsActive) {
                            // This return leaves the listener before the final reset, so
                            // startCount is kept unchanged on this path.
                            return@OnCompleteListener
                        }

                        val lang = mPref.getString("language_code", "")
                        languageCode = if (lang.isNullOrEmpty()) Locale.getDefault().language else lang

                        // getString yields the raw text of the "ads" parameter, which must be a
                        // JSON object with regions such as banner, native, inters, appopen,
                        // reward, adRunner, controlSettings, color, button and settings.
                        val adsData = firebaseConfig().getString("ads")
                        // This parse is outside the try below. If "ads" is empty or not JSON, no
                        // remote values are applied and startCount is reset as after a failed fetch.
                        remoteConfigJson = try {
                            JSONObject(adsData)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            mPref.edit { putInt("startCount", 0) }
                            return@OnCompleteListener
                        }


                        // Each ID is chosen by first probing with errorInKey, then reading the
                        // same path again with getJsonValue. Example: banner.id = {"in": "X",
                        // "en": "Y"} gives "X"; a missing banner.id gives the fixed fallback ID.
                        bannerAdId = if (errorInKey(
                                region = "banner",
                                keyName = "id",
                                languageCode = languageCode ?: "en"
                                , "in"
                            ) == "none") "ca-app-pub-3940256099942544/6300978111" else getJsonValue(
                            region = "banner",
                            keyName = "id",
                            languageCode = languageCode ?: "en"
                            , "in"
                        )

                        // Same lookup with the "out" variant; without an "out" entry, getJsonValue
                        // falls back to the language entry, then to "en".
                        bannerAdIdSecondary = if (errorInKey(
                                region = "banner",
                                keyName = "id",
                                languageCode = languageCode ?: "en"
                                , "out"
                            ) == "none") "ca-app-pub-3940256099942544/6300978111" else getJsonValue(
                            region = "banner",
                            keyName = "id",
                            languageCode = languageCode ?: "en"
                            , "out"
                        )

                        // Same lookup with the "middle" variant for the third banner ID.
                        bannerAdIdTertiary = if (errorInKey(
                                region = "banner",
                                keyName = "id",
                                languageCode = languageCode ?: "en"
                                , "middle"
                            ) == "none") "ca-app-pub-3940256099942544/6300978111" else getJsonValue(
                            region = "banner",
                            keyName = "id",
                            languageCode = languageCode ?: "en"
                            , "middle"
                        )


                        // The comparison is on text, so both a JSON boolean true and the string
                        // "true" give 1. Example: show false gives 0, and no show key gives 2.
                        bannerType = if (errorInKey(
                                region = "banner",
                                keyName = "show",
                                languageCode = languageCode ?: "en",""
                            ) == "none"
                        ) 2 else if (getJsonValue(
                                region = "banner",
                                keyName = "show",
                                languageCode = languageCode ?: "en",""
                            ) == "true"
                        ) 1 else 0



                        // Native ID with no variant, so an object value is picked by language,
                        // then "en".
                        nativeAdId = if (errorInKey(
                                region = "native",
                                keyName = "id",
                                languageCode = languageCode ?: "en",""
                            ) == "none") "ca-app-pub-3940256099942544/2247696110" else getJsonValue(
                            region = "native",
                            keyName = "id",
                            languageCode = languageCode ?: "en",""
                        )

                        // Same three-way mapping as bannerType: absent 2, "true" 1, anything else
                        // 0.
                        nativeType = if (errorInKey(
                                region = "native",
                                keyName = "show",
                                languageCode = languageCode ?: "en",""
                            ) == "none"
                        ) 2 else if (getJsonValue(
                                region = "native",
                                keyName = "show",
                                languageCode = languageCode ?: "en",""
                            ) == "true"
                        ) 1 else 0






                        // Interstitial ID from the "inters" region, falling back to a fixed ID
                        // when the key is absent.
                        interstitialAdId = if (errorInKey(
                                region = "inters",
                                keyName = "id",
                                languageCode = languageCode ?: "en",""
                            ) == "none") "ca-app-pub-3940256099942544/1033173712" else getJsonValue(
                            region = "inters",
                            keyName = "id",
                            languageCode = languageCode ?: "en",""
                        )

                        // Unlike banner and native, an absent key gives 1, the same result as
                        // "true".
                        interstitialType = if (errorInKey(
                                region = "inters",
                                keyName = "show",
                                languageCode = languageCode ?: "en",""
                            ) == "none"
                        ) 1 else if (getJsonValue(
                                region = "inters",
                                keyName = "show",
                                languageCode = languageCode ?: "en",""
                            ) == "true"
                        ) 1 else 0








                        // App-open ID from the "appopen" region, with its own fixed fallback ID.
                        appOpenAdId = if (errorInKey(
                                region = "appopen",
                                keyName = "id",
                                languageCode = languageCode ?: "en",""
                            ) == "none") "ca-app-pub-3940256099942544/9257395921" else getJsonValue(
                            region = "appopen",
                            keyName = "id",
                            languageCode = languageCode ?: "en",""
                        )

                        // An absent onResume key gives 0, so the app-open ad on resume is only on
                        // when the key says "true".
                        appOpenOnResume = if (errorInKey(
                                region = "appopen",
                                keyName = "onResume",
                                languageCode = languageCode ?: "en",""
                            ) == "none"
                        ) 0 else if (getJsonValue(
                                region = "appopen",
                                keyName = "onResume",
                                languageCode = languageCode ?: "en",""
                            ) == "true"
                        ) 1 else 0

                        // An absent show key gives 1; only a present non-"true" value disables
                        // app-open ads.
                        appOpenEnabled = if (errorInKey(
                                region = "appopen",
                                keyName = "show",
                                languageCode = languageCode ?: "en",""
                            ) == "none"
                        ) 1 else if (getJsonValue(
                                region = "appopen",
                                keyName = "show",
                                languageCode = languageCode ?: "en",""
                            ) == "true"
                        ) 1 else 0








                        // Rewarded ID from the "reward" region, with a fixed fallback ID when the
                        // key is absent.
                        rewardedAdId = if (errorInKey(
                                region = "reward",
                                keyName = "id",
                                languageCode = languageCode ?: "en",""
                            ) == "none") "ca-app-pub-3940256099942544/1033173712" else getJsonValue(
                            region = "reward",
                            keyName = "id",
                            languageCode = languageCode ?: "en",""
                        )

                        // Same mapping as interstitialType: absent or "true" gives 1, anything
                        // else 0.
                        rewardedType = if (errorInKey(
                                region = "reward",
                                keyName = "show",
                                languageCode = languageCode ?: "en",""
                            ) == "none"
                        ) 1 else if (getJsonValue(
                                region = "reward",
                                keyName = "show",
                                languageCode = languageCode ?: "en",""
                            ) == "true"
                        ) 1 else 0




                        // Assignments here run in order with no per-key fallback: the first
                        // missing key, non-integer text or invalid JSON throws and skips every
                        // later assignment, while fields already assigned keep their new values.
                        try {




                            // adRunner keys are read with "en" fixed as the language, and
                            // toBoolean accepts only "true" in any letter case.
                            adsEnabled = if (getJsonValue("adRunner","status","en","")
                                    .toBoolean()
                            ) 1 else 0

                            // Read the same way as status, from the adRunner region.
                            trialEnabled = if (getJsonValue("adRunner","trialEnabled","en", "")
                                    .toBoolean()
                            ) 1 else 0

                            promoEnabled = if (getJsonValue("adRunner","promoEnabled","en", "")
                                    .toBoolean()
                            ) 1 else 0


                            discountEnabled = if (getJsonValue("adRunner","offerEnabled","en", "")
                                    .toBoolean()
                            ) 1 else 0


                            stickerPackEnabled = if (getJsonValue("adRunner","paywallEnabled","en", "")
                                    .toBoolean()
                            ) 1 else 0


                            offerEnabled = if (getJsonValue("adRunner","stickerPacksEnabled","en", "")
                                    .toBoolean()
                            ) 1 else 0

                            // toInt accepts only whole-number text, so "3" works while "3.0" or ""
                            // throws and ends the block here.
                            maxRetries = getJsonValue(
                                region = "adRunner",
                                keyName = "maxRetries",
                                languageCode = languageCode ?: "en",""
                            ).toInt()



                            adLoadCount = getJsonValue(
                                region = "controlSettings",
                                keyName = "adLoadCount",
                                languageCode = languageCode ?: "en",""
                            ).toInt()


                            // Feeds the daily threshold used by recordAdClick.
                            adClickLimit = getJsonValue(
                                region = "controlSettings",
                                keyName = "adClickLimit",
                                languageCode = languageCode ?: "en",""
                            ).toInt()


                            adMinIntervalA = getJsonValue(
                                region = "controlSettings",
                                keyName = "adMinIntervalA",
                                languageCode = languageCode ?: "en",""
                            ).toInt() * 6000


                            // The display caps are read as integers from controlSettings.
                            maxOfferDisplays = getJsonValue(
                                region = "controlSettings",
                                keyName = "maxOfferDisplays",
                                languageCode = languageCode ?: "en",""
                            ).toInt()


                            maxPaywallDisplays = getJsonValue(
                                region = "controlSettings",
                                keyName = "maxPaywallDisplays",
                                languageCode = languageCode ?: "en",""
                            ).toInt()


                            maxPromoDisplays = getJsonValue(
                                region = "controlSettings",
                                keyName = "maxPromoDisplays",
                                languageCode = languageCode ?: "en",""
                            ).toInt()



                            // Remote value in seconds, e.g. 2 becomes 2000.
                            interstitialDelayMillis = getJsonValue(
                                region = "controlSettings",
                                keyName = "interstitialDelayMillis",
                                languageCode = languageCode ?: "en",""
                            ).toInt().times(1000)


                            bannerRefreshSeconds = getJsonValue(
                                region = "controlSettings",
                                keyName = "bannerRefreshSeconds",
                                languageCode = languageCode ?: "en",""
                            ).toInt().times(100)


                            nativeRefreshSeconds = getJsonValue(
                                region = "controlSettings",
                                keyName = "nativeRefreshSeconds",
                                languageCode = languageCode ?: "en",""
                            ).toInt().times(100)



                            // The remaining controlSettings values are read as integers, except
                            // the product ID, which is kept as text.
                            maxAdClicks = getJsonValue(
                                region = "controlSettings",
                                keyName = "maxAdClicks",
                                languageCode = languageCode ?: "en", ""
                            ).toInt()


                            trialDays = getJsonValue(
                                region = "controlSettings",
                                keyName = "trialDays",
                                languageCode = languageCode ?: "en",""
                            ).toInt()

                            promoCount = getJsonValue(
                                region = "controlSettings",
                                keyName = "promoCount",
                                languageCode = languageCode ?: "en",""
                            ).toInt()


                            specialOfferProductId = getJsonValue(
                                region = "controlSettings",
                                keyName = "specialOfferProductId",
                                languageCode = languageCode ?: "en",""
                            )


                            // Colour values are taken as text without checking their format.
                            textColor = getJsonValue(
                                region = "color",
                                keyName = "text",
                                languageCode = languageCode ?: "en",""
                            )

                            subtitleColor = getJsonValue(
                                region = "color",
                                keyName = "subtitle",
                                languageCode = languageCode ?: "en",""
                            )

                            buttonColor = getJsonValue(
                                region = "color",
                                keyName = "button",
                                languageCode = languageCode ?: "en",""
                            )

                            accentColor = getJsonValue(
                                region = "color",
                                keyName = "accent",
                                languageCode = languageCode ?: "en",""
                            )

                            iconColor = getJsonValue(
                                region = "color",
                                keyName = "icon",
                                languageCode = languageCode ?: "en",""
                            )

                            primaryColor = getJsonValue(
                                region = "color",
                                keyName = "primary",
                                languageCode = languageCode ?: "en",""
                            )

                            errorColor = getJsonValue(
                                region = "color",
                                keyName = "error",
                                languageCode = languageCode ?: "en",""
                            )

                            overlayColor = getJsonValue(
                                region = "color",
                                keyName = "overlay",
                                languageCode = languageCode ?: "en",""
                            )






                            // Text of button.button, which baseUrl also returns.
                            paywallTitle = getJsonValue(
                                region = "button",
                                keyName = "button",
                                languageCode = languageCode ?: "en",""
                            )

                            subscribeButtonText = getJsonValue(
                                region = "button",
                                keyName = "paywall",
                                languageCode = languageCode ?: "en",""
                            )



                            // Overlay texts come from the "banner" region; a missing key here ends
                            // the block, even though banner IDs were already set above.
                            appOpenText = getJsonValue(
                                region = "banner",
                                keyName = "appOpen",
                                languageCode = languageCode ?: "en",""
                            )

                            bannerText = getJsonValue(
                                region = "banner",
                                keyName = "banner",
                                languageCode = languageCode ?: "en",""
                            )

                            nativeText = getJsonValue(
                                region = "banner",
                                keyName = "native",
                                languageCode = languageCode ?: "en",""
                            )

                            interstitialText = getJsonValue(
                                region = "banner",
                                keyName = "interstitial",
                                languageCode = languageCode ?: "en",""
                            )

                            rewardedText = getJsonValue(
                                region = "banner",
                                keyName = "rewarded",
                                languageCode = languageCode ?: "en",""
                            )




                            // getJsonValue treats any object value as keyed by variant or
                            // language, so specialOffer must be JSON text or an object keyed by
                            // language with an "en" entry; a bare offer object makes get("en")
                            // throw.
                            specialOfferJson = JSONObject(
                                getJsonValue(
                                    region = "settings",
                                    keyName = "specialOffer",
                                    languageCode = languageCode ?: "en",""
                                )
                            )


                            // Same rule as specialOffer: paywallInfo must be JSON text or wrapped
                            // by language.
                            paywallJson = JSONObject(
                                getJsonValue(
                                    region = "settings",
                                    keyName = "paywallInfo",
                                    languageCode = languageCode ?: "en",""
                                )
                            )


                            // An array value is not a JSONObject, so it passes through
                            // getJsonValue as JSON text and is parsed again here.
                            categoriesJson = JSONArray(
                                getJsonValue(
                                    region = "settings",
                                    keyName = "categories",
                                    languageCode = languageCode ?: "en",""
                                )
                            )

                            promoCodesJson = JSONArray(
                                getJsonValue(
                                    region = "settings",
                                    keyName = "promoCodes",
                                    languageCode = languageCode ?: "en",""
                                )
                            )


                            // The "extraDiamond" key is parsed into extraConfigJson under the same
                            // object-value rule as specialOffer.
                            extraConfigJson = JSONObject(
                                getJsonValue(
                                    region = "settings",
                                    keyName = "extraDiamond",
                                    languageCode = languageCode ?: "en",""
                                )
                            )





                            // Positions and styles are integers read from the "settings" region.
                            nativePosition = getJsonValue(
                                region = "settings",
                                keyName = "nativPosition",
                                languageCode = languageCode ?: "en",""
                            ).toInt()

                            bannerPosition = getJsonValue(
                                region = "settings",
                                keyName = "bannerPosition",
                                languageCode = languageCode ?: "en",""
                            ).toInt()

                            interstitialPosition = getJsonValue(
                                region = "settings",
                                keyName = "interstitialPosition",
                                languageCode = languageCode ?: "en",""
                            ).toInt()

                            rewardedPosition = getJsonValue(
                                region = "settings",
                                keyName = "rewardedPosition",
                                languageCode = languageCode ?: "en",""
                            ).toInt()

                            appOpenPosition = getJsonValue(
                                region = "settings",
                                keyName = "appOpenPosition",
                                languageCode = languageCode ?: "en",""
                            ).toInt()



                            bannerStyle = getJsonValue(
                                region = "settings",
                                keyName = "bannerStyle",
                                languageCode = languageCode ?: "en",""
                            ).toInt()

                            nativeStyle = getJsonValue(
                                region = "settings",
                                keyName = "nativeStyle",
                                languageCode = languageCode ?: "en",""
                            ).toInt()

                            bannerRetryEnabled = getJsonValue(
                                region = "settings",
                                keyName = "bannerRetryEnabled",
                                languageCode = languageCode ?: "en",""
                            ).toInt()





                            rewardedRetryEnabled = getJsonValue(
                                region = "settings",
                                keyName = "rewardedRetryEnabled",
                                languageCode = languageCode ?: "en",""
                            ).toInt()

                            // Style codes for the discount and offer screens, read as integers.
                            discountStyle = getJsonValue(
                                region = "settings",
                                keyName = "discountStyle",
                                languageCode = languageCode ?: "en",""
                            ).toInt()

                            offerStyle = getJsonValue(
                                region = "settings",
                                keyName = "offerStyle",
                                languageCode = languageCode ?: "en",""
                            ).toInt()



                            bannerRetryEnabled = getJsonValue(
                                region = "settings",
                                keyName = "bannerRetryEnabled",
                                languageCode = languageCode ?: "en",""
                            ).toInt()

                            nativeRetryEnabled = getJsonValue(
                                region = "settings",
                                keyName = "nativeRetryEnabled",
                                languageCode = languageCode ?: "en",""
                            ).toInt()


                            interstitialRetryEnabled = getJsonValue(
                                region = "settings",
                                keyName = "interstitialRetryEnabled",
                                languageCode = languageCode ?: "en",""
                            ).toInt()



                            appOpenRetryEnabled = getJsonValue(
                                region = "settings",
                                keyName = "appOpenRetryEnabled",
                                languageCode = languageCode ?: "en",""
                            ).toInt()



                            rewardedRetryEnabled = getJsonValue(
                                region = "settings",
                                keyName = "rewardedRetryEnabled",
                                languageCode = languageCode ?: "en",""
                            ).toInt()





                        } catch (ete: Exception) {
                            ete.printStackTrace()
                        }
                    }
                    // Reached after a failed fetch or a full pass, whether or not the try block
                    // threw, but not after the gate or parse returns above.
                    mPref.edit { putInt("startCount", 0) }
                })
    }



    /**
     * Ad type of the splash screen: 1 shows the interstitial, 2 the app-open ad. The splash-ad
     * ready signal (SplashFragment.premiumState) follows the loader of that type.
     */
    var splashAdType = 1

    // Ad types of single placements (0 none, 1-5 banner or native kinds); no remote key sets them.
    var bannerPlacement = 1
    var cropBanner = 1
    var homeBanner = 1
    var howToOneBannerType = 1
    var howToTwoBannerType = 1
    var searchBannerAdType = 1
    var EMOJI_MERGE_BANNER_TOP = 1
    var EMOJI_MERGE_BANNER_BOTTOM = 1
    var EMOJI_MERGE_NATIVE_TOP = 1
    var EMOJI_MERGE_NATIVE_BOTTOM = 1

    /**
     * Reads keyName of region from the remote "ads" JSON. A value may be a plain value or an
     * object keyed by variant (for example "in"/"out"/"middle") or by language code, with "en" as
     * the language fallback. Throws JSONException when the region, key or entry is absent.
     */
    fun getJsonValue(region: String, keyName: String, languageCode: String, variant: String): String {
        // getJSONObject throws when the region is absent or not an object, and get throws when the
        // key is absent.
        var value: Any = remoteConfigJson.getJSONObject(region).get(keyName)
        if (value is JSONObject) {
            value = when {
                // The variant is tried first and skipped when empty, then the language code.
                // Example: {"in":"A","fr":"B","en":"C"} with variant "out" and language "fr" gives
                // "B".
                variant.isNotEmpty() && value.has(variant) -> value.get(variant)
                value.has(languageCode) -> value.get(languageCode)
                else -> value.get("en")
            }
        }
        // Numbers and booleans come back as text such as "3" or "true"; arrays and objects come
        // back as JSON text.
        return value.toString()
    }

    // "none" when getJsonValue has no value for these arguments, else "".
    fun errorInKey(region: String, keyName: String, languageCode: String, variant: String): String {
        // Runs the full lookup only to test it, so callers do each lookup twice; any exception,
        // not just a missing key, yields "none".
        return try {
            getJsonValue(region, keyName, languageCode, variant)
            ""
        } catch (e: Exception) {
            "none"
        }
    }
}
