// Stand-in for the Google Mobile Ads request and its builder, under the shortened names the app
// calls.
package com.google.android.gms.ads;

public class c_2 {

    public static class a {

        /** Builds the request. */
        public c_2 d() {
            return new c_2();
        }
    }
}
