// Stand-in for the Google Mobile Ads SDK (play-services-ads, not usable here): called members only; rewarded and rewarded-interstitial ads fill and give their reward, banner, native, interstitial and app-open ads never fill (loads fail as on an offline device).
package com.google.android.gms.ads;

public class ResponseInfo {}
