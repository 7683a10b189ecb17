package app.network.resource;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler that only dismisses the dialog it was given.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog_login;

    @Override
    public final void onClick(View view) {
        dialog_login.dismiss();
    }

    public DialogDismissListener(Dialog dialog_login) {
        this.dialog_login = dialog_login;
    }
}
