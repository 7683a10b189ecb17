package app.profile.listeners;

import android.view.View;

import com.prirara.wafierplus.ui.morepages.Profile;

/**
 * Click handler on the profile page. Both branches pass the same value 2404, so keep them equal if
 * it changes.
 */
public final class ProfilePermissionListener implements View.OnClickListener
{
    public final Profile profile;

    public ProfilePermissionListener(Profile profile)
    {
        this.profile = profile;
    }

    @Override
    public final void onClick(View view)
    {
        Profile profile = this.profile;
        b.a.a.a.b_2 builder = new b.a.a.a.b_2(profile);
        // With both sources allowed the user chooses first, otherwise the request starts directly
        if (builder.a_4 == b.a.a.a.e.a.BOTH) {
            b.a.a.a.a.a.a(builder.c_4, new b.a.a.a.c_2(builder, 2404));
        } else {
            builder.b(2404);
        }
    }
}
