/*
 * Click handler on the login screen that starts an ACTION_VIEW intent for a fixed web address,
 * leaving the system to choose which app opens it.
 */
package app.auth.account;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class OpenSignupClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://app.example/driver-signup")));
    }

    public OpenSignupClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
