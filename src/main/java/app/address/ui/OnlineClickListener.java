/*
 * Selects online payment on a PaymentFragment. It records "Online" through setPaymentMethod, gives
 * t_online the roundaddres background and gives t_cash and t_wallet grayborder, so only the online
 * option looks selected.
 */
package app.address.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.prirara.wafierplus.R;

/**
 * Click listener for the online payment option.
 * Sets online payment as the selected method and highlights its option.
 */
public final class OnlineClickListener implements View.OnClickListener {

    public final PaymentFragment paymentFragment;

    public OnlineClickListener(PaymentFragment paymentFragment) {
        this.paymentFragment = paymentFragment;
    }

    @Override
    public final void onClick(View view) {
        // The three payment listeners differ only in this string and in which option gets
        // roundaddres.
        paymentFragment.setPaymentMethod("Online");
        View cashView = paymentFragment.getView();
        ((RelativeLayout) (cashView == null ? null : cashView.findViewById(R.id.t_cash))).setBackground(paymentFragment.getResources().getDrawable(R.drawable.grayborder));
        View walletView = paymentFragment.getView();
        ((RelativeLayout) (walletView == null ? null : walletView.findViewById(R.id.t_wallet))).setBackground(paymentFragment.getResources().getDrawable(R.drawable.grayborder));
        View onlineView = paymentFragment.getView();
        ((RelativeLayout) (onlineView != null ? onlineView.findViewById(R.id.t_online) : null)).setBackground(paymentFragment.getResources().getDrawable(R.drawable.roundaddres));
    }
}
