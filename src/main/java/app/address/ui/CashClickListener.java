/*
 * Selects cash on a PaymentFragment. It records "Cash" through setPaymentMethod, gives t_cash the
 * roundaddres background and gives t_wallet and t_online grayborder, so only the cash option looks
 * selected. The wallet and online listeners follow the same pattern, each highlighting its own
 * option.
 */
package app.address.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.prirara.wafierplus.R;

/**
 * Click listener for the cash payment option.
 * Sets cash as the selected payment method and highlights its option.
 */
public final class CashClickListener implements View.OnClickListener {

    public final PaymentFragment paymentFragment;

    public CashClickListener(PaymentFragment paymentFragment) {
        this.paymentFragment = paymentFragment;
    }

    @Override
    public final void onClick(View view) {
        paymentFragment.setPaymentMethod("Cash");
        // Each option is looked up again from the fragment's current view.
        View cashView = paymentFragment.getView();
        ((RelativeLayout) (cashView == null ? null : cashView.findViewById(R.id.t_cash))).setBackground(paymentFragment.getResources().getDrawable(R.drawable.roundaddres));
        View walletView = paymentFragment.getView();
        ((RelativeLayout) (walletView == null ? null : walletView.findViewById(R.id.t_wallet))).setBackground(paymentFragment.getResources().getDrawable(R.drawable.grayborder));
        View onlineView = paymentFragment.getView();
        ((RelativeLayout) (onlineView != null ? onlineView.findViewById(R.id.t_online) : null)).setBackground(paymentFragment.getResources().getDrawable(R.drawable.grayborder));
    }
}
