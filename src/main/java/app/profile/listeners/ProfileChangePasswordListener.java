/*
 * Opens the ChangePassword screen from the Profile screen, passing a "ty" extra with the value "1"
 * for that screen to read. The Profile activity is not finished, so it stays in the back stack.
 */
package app.profile.listeners;

import android.view.View;

import com.prirara.wafierplus.ui.common.auth.ChangePassword;
import com.prirara.wafierplus.ui.morepages.Profile;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

public final class ProfileChangePasswordListener
  implements View.OnClickListener
{
  public final Profile profile;

  public ProfileChangePasswordListener(Profile profile) {
    this.profile = profile;
  }
  
  @Override
  public final void onClick(View view)
  {
    profile.startActivity(AnkoInternals.createIntent(profile, ChangePassword.class, new Pair[] { new Pair<>("ty", "1") }));
  }
}
