// Stand-in for the Google Mobile Ads interstitial, under the shortened names the app calls. No ad
// service is reached here: no ad ever loads, a load calls no listener back, and so the ad unit and
// the listener are not kept.
package com.google.android.gms.ads;

import android.content.Context;

public class g {

    public g(Context context) {
    }

    /** Sets the ad unit. */
    public void d(String adUnitId) {
    }

    /** Loads an ad: none ever loads here. */
    public void b(c_2 request) {
    }

    /** Sets the listener. */
    public void c(a listener) {
    }

    /** Whether an ad is loaded: never here. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad: there is none here. */
    public void g() {
    }
}
