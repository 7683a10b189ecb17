/*
 * Lists addresses as radio-button rows in a RecyclerView where one row is checked at a time. The
 * index of the checked row lives in selectedPosition, which starts at 0, so the first row is
 * checked before any click. Each row's click handler, an AddressClickListener, writes its position
 * there and redraws every row. Binding the checked row then copies its address into the static
 * selectedAddress.
 */
package app.cart.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.helpers.UiHelper;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.AddressModel;

import java.util.List;

public final class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {
    public List<AddressModel> addresses;
    public Context context;
    /**
     * Index of the checked row. An int field defaults to 0, and AddressClickListener overwrites it
     * on each click.
     */
    public int selectedPosition;
    // address of the row that is currently checked
    public static AddressModel selectedAddress;

    @Override
    public int getItemCount() {

        // Reads the list given to the constructor on every call, so changes made to that same list
        // show up once the adapter is notified.
        return addresses.size();
    }


    public AddressAdapter(Context context, List<AddressModel> addresses) {
        super();
        // Fails with a Kotlin null-check exception when addresses is null. Context is not checked
        // and is only used here to look up strings.
        Intrinsics.checkNotNullParameter(addresses, "addresses");
        this.context=context;
        this.addresses = addresses;
    }



    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AddressModel address = addresses.get(position);


        // Matching is case-sensitive: "Other" is capitalized while the rest are lower case, and a
        // null or unlisted type leaves typeText as it was.
        if (address.getType() != null)
            switch (address.getType()) {
                case "Other":
                    holder.typeText.setText(context.getResources().getString(R.string.Other));
                    break;
                case "home":
                    holder.typeText.setText(context.getResources().getString(R.string.HomeAddress));
                    break;
                case "work":
                    holder.typeText.setText(context.getResources().getString(R.string.WorkAddress));
                    break;
                case "university":
                    holder.typeText.setText(context.getResources().getString(R.string.University));
                    break;
            }


        // Within this file, selectedAddress is written only while the checked row is being bound,
        // so it follows selectedPosition after the rebind that a click triggers.
        if (selectedPosition == position){
            holder.radioButton.setChecked(true);
            selectedAddress= address;
        } else {
            holder.radioButton.setChecked(false);
        }


        holder.addressText.setText(address.getAddress());

        // The listener keeps the position from this bind.
        holder.itemView.setOnClickListener(new AddressClickListener(this, position));

    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = UiHelper.inflateChecked(parent, "parent", R.layout.radioaddress_item, parent, false, "from(parent.context)\n            .inflate(R.layout.radioaddress_item, parent, false)");
        return new AddressViewHolder(itemView);
    }

    public static final class AddressViewHolder extends RecyclerView.ViewHolder {
        public TextView typeText;
        public RadioButton radioButton;
        public TextView addressText;

        public AddressViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // Each lookup throws at once if the id is absent from the row layout, and each cast
            // expects the view type of its field.
            View viewById = itemView.findViewById(R.id.text_type);
            Intrinsics.checkNotNullExpressionValue(viewById, "itemView.findViewById(R.id.text_type)");
            this.typeText = (TextView)viewById;
            viewById = itemView.findViewById(R.id.icon_address);
            Intrinsics.checkNotNullExpressionValue(viewById, "itemView.findViewById(R.id.icon_address)");
            this.radioButton = (RadioButton)viewById;
            viewById = itemView.findViewById(R.id.text_address);
            Intrinsics.checkNotNullExpressionValue(viewById, "itemView.findViewById(R.id.text_address)");
            this.addressText = (TextView)viewById;


        }
    }
}
