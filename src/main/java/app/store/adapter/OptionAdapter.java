/*
 * Lists the options of one variation as radio rows from the radioitem layout. Each row shows the
 * option name, a price when it is non-zero, and a radio button that is checked only for the row at
 * selectedPosition. Taps on the radio button and on the rest of the row go to two listener
 * objects, each given this adapter and the row position. variationIndex records which variation
 * the options belong to.
 */
package app.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.Options;

import java.util.List;

import app.ui.helpers.UiHelper;

/**
 * Adapter class for option recycler view
 */
public final class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<Options> options;
    public int selectedPosition;
    public int variationIndex;

    public OptionAdapter(Context context, List<Options> optionList, int positionIndex) {
        super();
        this.context = context;
        options = optionList;
        // Positions start at 0, so -1 leaves every radio button unchecked until a selection is
        // made.
        selectedPosition = -1;
        variationIndex = positionIndex;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((OptionViewHolder)holder).titleView.setText(options.get(position).getName());
        ((OptionViewHolder)holder).radioButton.setChecked(position == selectedPosition);

        // A zero price shows no price text. Any other price shows with the currency, e.g. "5
        // SAR".
        if (options.get(position).getPrice() != 0) {
            ((OptionViewHolder)holder).priceView.setText(options.get(position).getPrice() + " " + context.getString(R.string.SAR));
        } else {
            ((OptionViewHolder)holder).priceView.setText("");
        }

        ((OptionViewHolder)holder).radioButton.setOnClickListener(new VariationOptionTapListener(this, position));
        ((OptionViewHolder)holder).itemView.setOnClickListener(new VariationOptionClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionViewHolder(UiHelper.inflateChecked(parent, "parent", R.layout.radioitem, parent, false, "from(parent.context)\n            .inflate(R.layout.radioitem, parent, false)"));
    }

    public static final class OptionViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public RadioButton radioButton;
        public TextView priceView;

        public OptionViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.txt_title);
            this.radioButton = (RadioButton) itemView.findViewById(R.id.t_radio);
            priceView = (TextView) itemView.findViewById(R.id.txt_price);
        }
    }
}
