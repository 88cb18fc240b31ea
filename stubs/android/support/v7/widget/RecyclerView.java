// Stand-in for the support library's RecyclerView; the app only names its view holder type, d0,
// in signatures.
package android.support.v7.widget;

public class RecyclerView {

    public abstract static class d0 {
    }
}
