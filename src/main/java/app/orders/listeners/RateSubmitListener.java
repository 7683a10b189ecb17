/*
 * Sends the rate dialog's comment and rating as a "RateClient" action to HomePage's shared
 * listener, and refuses an empty comment.
 */
package app.orders.listeners;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.ui.home.HomePage;

import app.ui.helpers.UiHelper;

public final class RateSubmitListener implements View.OnClickListener {
    public final Context context;
    public final RateDriverDialog dialog;

    @Override
    public final void onClick(View view) {
        // An empty comment keeps the dialog open, shows the WriteComment error on the field and
        // moves focus to it.
        if (UiHelper.getTextLength((EditText) dialog.findViewById(R.id.et_ccoment)) > 0) {
            // The dialog is dismissed before the action is sent.
            dialog.dismiss();
            HomePage.ActionListener actionListener = HomePage.actionListener;
            StringBuilder sb = new StringBuilder();
            sb.append(((EditText) dialog.findViewById(R.id.et_ccoment)).getText());
            // The payload is the comment, then '#', then the float rating, so "Fast" with four and
            // a half stars gives "Fast#4.5".
            sb.append('#');
            sb.append(dialog.rating);
            actionListener.onAction("RateClient", sb.toString());
            return;
        }
        ((EditText) dialog.findViewById(R.id.et_ccoment)).setError(context.getResources().getString(R.string.WriteComment));
        ((EditText) dialog.findViewById(R.id.et_ccoment)).requestFocus();
    }

    public RateSubmitListener(RateDriverDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }
}
