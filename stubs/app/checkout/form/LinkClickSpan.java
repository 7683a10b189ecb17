package app.checkout.form;

import android.content.Context;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

/** Stand-in for the payment SDK's link span: opens the link in a custom tab. */
public class LinkClickSpan extends ClickableSpan {
    private final Context context;
    private final String url;

    public LinkClickSpan(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        PaymentUtils.buildCustomTabIntent(context).launchUrl(context, Uri.parse(url));
    }
}
