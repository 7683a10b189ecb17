/*
 * Handles a check change on one option box of a multi-select variation. The adapter's
 * selectionCount keeps a running count of checked boxes. A check is refused once the count reaches
 * the variation's num_of_selections. Otherwise the option's flag in the static
 * ProductDetails.variationList is updated and ProductDetails.variationsListener is notified. The
 * variation is then marked selected only when the count equals the limit exactly.
 */
package app.store.adapter;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.ui.store.ProductDetails;

import java.util.Objects;

public final class OptionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final OptionsAdapter adapter;
    public final OptionsAdapter.OptionViewHolder holder;
    public final int position;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int limitReached;
        boolean variationSelected = false;
        if (isChecked) {
            // A check is refused when the count already meets the limit. For example, with a limit
            // of 2 and two boxes checked, a third check shows the toast and the box is unchecked.
            if (adapter.selectionCount >= ProductDetails.variationList.get(adapter.selectedIndex).getNum_of_selections()) {
                Context context = adapter.context;
                Context context2 = adapter.context;
                Objects.requireNonNull(context2);
                String string = context2.getResources().getString(R.string.YouMustChoose);
                int numOfSelections = ProductDetails.variationList.get(adapter.selectedIndex).getNum_of_selections();
                Context context3 = adapter.context;
                Objects.requireNonNull(context3);
                // The toast text is the YouMustChoose string, the limit, then the Only string,
                // joined by single spaces.
                Toast.makeText(context, string + ' ' + numOfSelections + ' ' + context3.getResources().getString(R.string.Only), Toast.LENGTH_LONG).show();
                holder.checkBox.setChecked(false);
            } else {
                adapter.selectionCount++;
                // Option flags are strings: a check writes "1" and an uncheck writes "-1".
                ProductDetails.variationList.get(adapter.selectedIndex).getOptions().get(position).setSelected("1");
                ProductDetails.variationsListener.onVariationsSelected();
                holder.checkBox.setChecked(isChecked);
            }
        } else {
            adapter.selectionCount = adapter.selectionCount - 1;
            ProductDetails.variationList.get(adapter.selectedIndex).getOptions().get(position).setSelected("-1");
            ProductDetails.variationsListener.onVariationsSelected();
            holder.checkBox.setChecked(isChecked);
        }
        // The variation counts as selected only at exactly the limit. For example, 1 checked out
        // of 2 leaves it unselected.
        if (adapter.selectionCount == ProductDetails.variationList.get(adapter.selectedIndex).getNum_of_selections()) {
            limitReached = 1;
        } else {
            limitReached = 0;
        }
        if (limitReached != 0) {
            variationSelected = true;
        }
        ProductDetails.variationList.get(adapter.selectedIndex).setSelected(variationSelected);
    }
    public OptionCheckedListener(OptionsAdapter adapter, OptionsAdapter.OptionViewHolder viewHolder, int position) {
        this.adapter = adapter;
        this.holder = viewHolder;
        this.position = position;
    }
}
