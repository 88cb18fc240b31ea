// Stand-in for the support library's Fragment, under the shortened name the app calls; hands on
// to the framework's android.app.Fragment.
package android.support.v4.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class g extends Fragment {

    /** Makes the fragment's view; the framework's onCreateView hands on to it. */
    public View Z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return Z(inflater, container, savedInstanceState);
    }

    /** The page's visible-to-user hint. */
    public void f1(boolean isVisibleToUser) {
        setUserVisibleHint(isVisibleToUser);
    }

    /** The host activity. */
    public final Activity g() {
        return getActivity();
    }

    public void g1(Intent intent) {
        startActivity(intent);
    }

    public final String C(int resId) {
        return getString(resId);
    }
}
