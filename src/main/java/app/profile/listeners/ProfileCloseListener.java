/*
 * Closes the Profile screen by finishing its activity when the view this listener is attached to
 * is clicked.
 */
package app.profile.listeners;

import android.view.View;

import com.prirara.wafierplus.ui.morepages.Profile;

public final class ProfileCloseListener
  implements View.OnClickListener
{
  public final Profile profile;

  public ProfileCloseListener(Profile profile) {
    this.profile = profile;
  }
  
  @Override
  public final void onClick(View view) {
    this.profile.finish();
  }
}
