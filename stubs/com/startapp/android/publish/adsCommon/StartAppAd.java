// Stand-in for the StartApp ad SDK, which no registry serves: an ad service, so it shows no ad.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    /** Asks for an interstitial ad; the stand-in has none to show. */
    public void showAd() {
    }

    /** Told of the back key before the activity finishes; the stand-in has no ad to close. */
    public static void onBackPressed(Context context) {
    }
}
