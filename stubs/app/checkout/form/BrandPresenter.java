package app.checkout.form;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the payment SDK's base of its checkout screens: a title above the screen's own
 * view, and the checkout session of the activity it is attached to.
 */
public class BrandPresenter extends Fragment {
    public PaymentSession session;
    public TextView titleView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PaymentSession) {
            session = (PaymentSession) context;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = new TextView(view.getContext());
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).addView(titleView, 0);
        }
    }
}
