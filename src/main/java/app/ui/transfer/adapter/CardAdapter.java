/*
 * Shows recharge cards as their value followed by the SAR string and tracks at most one selected
 * position. A click goes through SelectCardListener, which stores the position and rebinds every
 * row. Binding the selected row gives it the dashed border and reports its position and value to
 * RechargeWallet.amountListener.
 */
package app.ui.transfer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.RecharchCardModel.Card;
import com.prirara.wafierplus.ui.wallet.RechargeWallet;

import java.util.List;

public final class CardAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<Card> cards;
    /**
     * -1 means no card is selected, since no row position matches it.
     */
    public int selectedPosition;


    /**
     * The context is not checked here, but binding uses it for the currency string.
     */
    public CardAdapter(Context context, List<Card> luxuryMenuItems) {
        selectedPosition = -1;
        Intrinsics.checkNotNullParameter(luxuryMenuItems, "luxuryMenuItems");
        this.context = context;
        this.cards = luxuryMenuItems;
    }

    @Override
    public int getItemCount() {
        return this.cards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CardViewHolder holder = (CardViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Card card = this.cards.get(position);

        StringBuilder stringBuilder = new StringBuilder();
        // For a value of 50 the text is "50", a space, then the SAR string; a null value prints as
        // "null".
        stringBuilder.append(card.getValue());
        stringBuilder.append(' ');
        stringBuilder.append(context.getString(R.string.SAR));
        holder.amountText.setText(stringBuilder.toString());
        // The report runs whenever the selected row is bound, so it fires again on every full
        // refresh or when that row scrolls back into view.
        if (selectedPosition == position) {
            holder.itemView.setBackgroundResource(R.drawable.dashborder);
            // Report the selected card's value to the wallet screen
            RechargeWallet.AmountListener amountListener = RechargeWallet.amountListener;
            // RechargeWallet must assign amountListener before any card is selected; otherwise
            // binding the selected row throws.
            if (amountListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectCard");
                throw null;
            }
            Integer value = card.getValue();
            // A null value is allowed in the text, but reporting it throws a NullPointerException.
            Intrinsics.checkNotNull(value);
            amountListener.onAmountChanged(position, value.intValue());
        } else {
            holder.itemView.setBackgroundResource(R.drawable.selectcard);
        }

        // Each bind creates a listener that captures the row's position at that moment.
        holder.itemView.setOnClickListener(new SelectCardListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n            .inflate(R.layout.card_item, parent, false)");
        return new CardViewHolder(view);
    }

    public static final class CardViewHolder extends RecyclerView.ViewHolder {
        public TextView amountText;

        public CardViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View amountView = itemView.findViewById(R.id.txt_amount);
            Intrinsics.checkNotNullExpressionValue(amountView, "itemView.findViewById(R.id.txt_amount)");
            this.amountText = (TextView) amountView;
        }
    }


}
