package app.ui.transfer;

import android.annotation.SuppressLint;
import android.widget.EditText;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.ui.wallet.RechargeWallet;
import com.smarteist.autoimageslider.SliderView;

/**
 * Keeps the slider and the amount field in step: i is the slider page and i2 the amount. Setting
 * the text fires any TextWatcher on the field, so totals are recomputed.
 */
public final class RechargeSliderListener implements RechargeWallet.AmountListener {
    public final RechargeWallet rechargeWallet;

    public RechargeSliderListener(RechargeWallet rechargeWallet) {
        this.rechargeWallet = rechargeWallet;
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public void onAmountChanged(int i, int i2) {
        ((SliderView) this.rechargeWallet.findViewById(R.id.imageSlider)).setCurrentPagePosition(i);
        ((EditText) this.rechargeWallet.findViewById(R.id.et_amountt)).setText(String.valueOf(i2));
        SliderView sliderView = (SliderView) this.rechargeWallet.findViewById(R.id.imageSlider);
        // stops the slider's auto cycling
        sliderView.mHandler.removeCallbacks(sliderView);
    }
}
