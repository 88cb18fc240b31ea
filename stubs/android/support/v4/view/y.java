// Stand-in for the support library's ViewPropertyAnimatorListener type, under its shortened name;
// the app only names it in signatures.
package android.support.v4.view;

public interface y {
}
