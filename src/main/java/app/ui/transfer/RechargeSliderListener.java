package app.ui.transfer;

import android.annotation.SuppressLint;
import android.widget.EditText;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.ui.wallet.RechargeWallet;
import com.smarteist.autoimageslider.SliderView;

/**
 * Keeps the slider and the amount field in step: position is the slider page and amount the amount. Setting
 * the text fires any TextWatcher on the field, so totals are recomputed.
 */
public final class RechargeSliderListener implements RechargeWallet.AmountListener {
    public final RechargeWallet rechargeWallet;

    public RechargeSliderListener(RechargeWallet rechargeWallet) {
        this.rechargeWallet = rechargeWallet;
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public void onAmountChanged(int position, int amount) {
        ((SliderView) this.rechargeWallet.findViewById(R.id.imageSlider)).setCurrentPagePosition(position);
        ((EditText) this.rechargeWallet.findViewById(R.id.et_amountt)).setText(String.valueOf(amount));
        SliderView sliderView = (SliderView) this.rechargeWallet.findViewById(R.id.imageSlider);
        // stops the slider's auto cycling
        sliderView.mHandler.removeCallbacks(sliderView);
    }
}
