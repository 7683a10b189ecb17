/*
 * Loads the recharge card settings into RechargeWallet. LOADING shows the progress view, and ERROR
 * logs the message and hides it. On a success with response status 200, it stores the data in
 * rechargeWallet.cards, where AmountTextWatcher later finds the charging limits and fee. It also
 * shows the maximum and minimum amounts and binds the card list to both the image slider and a
 * three-column grid. Other load or response statuses leave the screen as it was, apart from hiding
 * the progress view on success.
 */
package app.ui.transfer;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.network.models.RecharchCardModel;
import com.prirara.wafierplus.ui.wallet.RechargeWallet;
import com.smarteist.autoimageslider.SliderView;

import java.util.List;

import app.network.resource.LoadStatus;
import app.network.resource.Resource;
import app.ui.transfer.adapter.CardAdapter;
import app.ui.transfer.adapter.ImageSliderAdapter;

public final class RechargeCardsObserver implements Observer<Resource<ApiResponse<RecharchCardModel.GetCards>>> {
    public final RechargeWallet rechargeWallet;
    public RechargeCardsObserver(RechargeWallet rechargeWallet) {
        this.rechargeWallet = rechargeWallet;
    }

    @Override
    public final void onChanged(Resource<ApiResponse<RecharchCardModel.GetCards>> resource) {
        if (resource != null) {
            if (resource.status != LoadStatus.SUCCESS) {
                if (resource.status != LoadStatus.ERROR) {
                    if (resource.status != LoadStatus.LOADING) {
                        return;
                    }
                    LinearLayout progressView = (LinearLayout) rechargeWallet.findViewById(R.id.progress_offers);
                    progressView.setVisibility(View.VISIBLE);
                    return;
                }
                Log.e("error", String.valueOf(resource.message));
                LinearLayout progressView = (LinearLayout) rechargeWallet.findViewById(R.id.progress_offers);
                progressView.setVisibility(View.GONE);
                return;
            }
            LinearLayout progressView = (LinearLayout) rechargeWallet.findViewById(R.id.progress_offers);
            progressView.setVisibility(View.GONE);
            ApiResponse<RecharchCardModel.GetCards> response = resource.data;
            Integer status = response.getStatus();
            if (status != null && status.intValue() == 200) {
                // Stored first because every read below goes through getCards(), and
                // AmountTextWatcher relies on the same object when the user types an amount.
                rechargeWallet.cards = resource.data.getData();
                TextView textView = (TextView) rechargeWallet.findViewById(R.id.txt_max);
                StringBuilder sb = new StringBuilder();
                // The limit is appended as an Integer, so a maximum of 5000 shows as "5000", a
                // space and the SAR string.
                sb.append(rechargeWallet.getCards().getMaxChargingAmount());
                sb.append(' ');
                sb.append(rechargeWallet.getResources().getString(R.string.SAR));
                textView.setText(sb.toString());
                TextView textView2 = (TextView) rechargeWallet.findViewById(R.id.txt_mini);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(rechargeWallet.getCards().getMinChargingAmount());
                sb2.append(' ');
                sb2.append(rechargeWallet.getResources().getString(R.string.SAR));
                textView2.setText(sb2.toString());
                ImageSliderAdapter imageSliderAdapter = new ImageSliderAdapter();
                // The card list is set on the adapter before the adapter is given to the slider,
                // so the slider binds with data present.
                imageSliderAdapter.cards = rechargeWallet.getCards().getCards();
                ((SliderView) rechargeWallet.findViewById(R.id.imageSlider)).setSliderAdapter(imageSliderAdapter);
                ((RecyclerView) rechargeWallet.findViewById(R.id.rec_card)).setLayoutManager(new GridLayoutManager(rechargeWallet, 3));
                RecyclerView recyclerView = (RecyclerView) rechargeWallet.findViewById(R.id.rec_card);
                List<RecharchCardModel.Card> cards = rechargeWallet.getCards().getCards();
                // A new adapter is built with the same list the slider shows, so both views list
                // the same cards in the same order.
                recyclerView.setAdapter(new CardAdapter(rechargeWallet, cards));
            }
        }
    }
}
