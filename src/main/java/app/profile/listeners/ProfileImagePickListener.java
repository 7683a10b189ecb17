/*
 * Opens the image picker for the Profile page when the view is clicked. It builds an
 * ImagePicker.Builder on the profile activity and starts the pick with request code 2404, through
 * the source-choice dialog when both sources are allowed.
 */
package app.profile.listeners;

import android.view.View;

import com.prirara.wafierplus.ui.morepages.Profile;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.github.dhaval2404.imagepicker.util.DialogHelper;

public final class ProfileImagePickListener implements View.OnClickListener
{
    public final Profile profile;

    public ProfileImagePickListener(Profile profile)
    {
        this.profile = profile;
    }

    @Override
    public final void onClick(View view)
    {
        Profile profile = this.profile;
        ImagePicker.Builder builder = new ImagePicker.Builder(profile);
        // With both sources allowed the user chooses first, otherwise the request starts directly
        if (builder.imageProvider == ImageProvider.BOTH) {
            // The dialog sets the chosen provider on the builder before starting, so the result
            // comes back under the same 2404 as the direct branch.
            DialogHelper.showChooseAppDialog(builder.activity, provider -> { builder.imageProvider = provider; builder.startActivity(2404); });
        } else {
            builder.startActivity(2404);
        }
    }
}
