package app.orders.listeners;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.ui.home.HomePage;

import app.ui.helpers.UiHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Submits only when the comment field holds text; otherwise it marks the field with an error and
 * focuses it.
 */
public final class RateSubmitListener implements View.OnClickListener {
    public final Context context;
    public final RateDriverDialog dialog;

    @Override
    public final void onClick(View view) {
        RateDriverDialog rateDriverDialog = this.dialog;
        Context context2 = this.context;
        Intrinsics.checkNotNullParameter(rateDriverDialog, "this$0");
        Intrinsics.checkNotNullParameter(context2, "$context");
        if (UiHelper.getTextLength((EditText) rateDriverDialog.findViewById(R.id.et_ccoment)) > 0) {
            rateDriverDialog.dismiss();
            HomePage.ActionListener actionListener = HomePage.setaction;
            // Payload is comment, '#', rating, e.g. "Fast#4.5"; a '#' inside the comment is not
            // escaped. An untouched rating prints "0.0".
            StringBuilder sb = new StringBuilder();
            sb.append(((EditText) rateDriverDialog.findViewById(R.id.et_ccoment)).getText());
            sb.append('#');
            sb.append(rateDriverDialog.rating);
            actionListener.onAction("RateClient", sb.toString());
            return;
        }
        ((EditText) rateDriverDialog.findViewById(R.id.et_ccoment)).setError(context2.getResources().getString(R.string.WriteComment));
        ((EditText) rateDriverDialog.findViewById(R.id.et_ccoment)).requestFocus();
    }

    public RateSubmitListener(RateDriverDialog rateDriverDialog, Context context2) {
        this.dialog = rateDriverDialog;
        this.context = context2;
    }
}
