// Stand-in for the Google Mobile Ads listener, under the shortened names the app overrides; each
// callback does nothing unless overridden.
package com.google.android.gms.ads;

public class a {

    public void b() {
    }

    public void f() {
    }

    public void g(int errorCode) {
    }

    public void j() {
    }

    public void k() {
    }
}
