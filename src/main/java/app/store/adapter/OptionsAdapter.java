/*
 * RecyclerView adapter that shows one product variation's options as check boxes with a name and a
 * price. selectedIndex picks the entry of ProductDetails.variationList these rows belong to.
 * selectionCount is the running number of checked boxes. OptionCheckedListener, attached anew on
 * each bind, reads and updates both.
 */
package app.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.helpers.UiHelper;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.Options;

import java.util.List;

public final  class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.OptionViewHolder> {
    public Context context;
    /**
     * Index into ProductDetails.variationList used by OptionCheckedListener. No bounds check is
     * made here.
     */
    public int selectedIndex;

    public List<Options> options;

    /**
     * Starts at 0 for each new adapter. Binding a box whose option is already "1" or "2" shows it
     * checked but does not add to this count.
     */
    public int selectionCount;


    @Override
    public int getItemCount() {
        // A null options list throws here.
        return  options.size();
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        holder.titleText.setText(options.get(position).getName());
        // A price of exactly 0.0 clears the price text, as the holder may be recycled. A price of 5.0
        // shows "5.0", a space, then the SAR string.
        boolean zero = options.get(position).getPrice() == 0.0;

        if (!(zero)){
            holder.priceText.setText(options.get(position).getPrice()+" " + context.getString(R.string.SAR));
        } else {
            holder.priceText.setText("");
        }

        // The box shows this option's own state ("1" or "2" is checked), set with no listener on it.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked("1".equals(options.get(position).getSelected()) || "2".equals(options.get(position).getSelected()));
        // The new listener carries this holder and position, so a check on a recycled row updates
        // the option now shown.
        holder.checkBox.setOnCheckedChangeListener(new OptionCheckedListener(this, holder, position));
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  UiHelper.inflateChecked(parent,"parent", R.layout.checkitem,  parent, false, "from(parent.context)\n            .inflate(R.layout.checkitem, parent, false)");
        return new OptionViewHolder(view);
    }

    public OptionsAdapter(Context context, List<Options> options, int selectedIndex) {
        this.context= context;
        this.options = options;
        this.selectedIndex = selectedIndex;
    }

    /**
     * Keeps the title, price and check box views, found once per inflated row.
     */
    public static final  class  OptionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public  TextView priceText;
        public CheckBox checkBox;

        public OptionViewHolder(View view) {
            super(view);
            this.titleText = (TextView) view.findViewById(R.id.txt_title);
            this.checkBox = (CheckBox) view.findViewById(R.id.t_radio);
            this.priceText = (TextView) view.findViewById(R.id.txt_price);
        }
    }
}
