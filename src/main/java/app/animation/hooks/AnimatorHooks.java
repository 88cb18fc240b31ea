package app.animation.hooks;

import android.support.v4.view.y;
import android.support.v7.widget.RecyclerView;

/**
 * Hooks for preparing and running add and remove animations on a view holder.
 */
public interface AnimatorHooks {
  /**
   * Prepares the remove animation.
   * 
   * @param holder
   *          the view holder being removed
   */
  public void prepareRemove(RecyclerView.d0 holder);

  /**
   * Runs the remove animation.
   * 
   * @param holder
   *          the view holder being removed
   * @param listener
   *          the animation listener
   */
  public void runRemove(RecyclerView.d0 holder, y listener);

  /**
   * Prepares the add animation.
   * 
   * @param holder
   *          the view holder being added
   */
  public void prepareAdd(RecyclerView.d0 holder);

  /**
   * Runs the add animation.
   * 
   * @param holder
   *          the view holder being added
   * @param listener
   *          the animation listener
   */
  public void runAdd(RecyclerView.d0 holder, y listener);
}
