/*
 * Fills the OrdersDetails screen from an order-details response. LOADING shows the progress17
 * spinner, and ERROR logs the message and hides it. On SUCCESS with status 200, the order is
 * stored in the static OrdersDetails.currentOrder field, and every later read goes back through
 * OrdersDetails.getCurrentOrder(). The views are then filled in a fixed order: names,
 * status-dependent rows, payment label, notes, a multi-line delivery address, store, times and
 * costs, the item list, and finally a click listener on the details link.
 */
package app.orders.listeners;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.adapter2.BillItemAdapter;
import app.network.resource.LoadStatus;
import app.network.resource.Resource;
import app.ui.helpers.UiHelper;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.AddressModel;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.network.models.BillModel;
import com.prirara.wafierplus.ui.orders.OrdersDetails;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OrderDetailsObserver implements Observer {
    public final OrdersDetails ordersDetails;

    public OrderDetailsObserver(OrdersDetails ordersDetails) {
        this.ordersDetails = ordersDetails;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        Resource resource = (Resource) value;
        if (resource != null) {
            // A null resource, or a load status other than SUCCESS, ERROR and LOADING, changes
            // nothing on screen.
            if (resource.status != LoadStatus.SUCCESS) {
                if (resource.status != LoadStatus.ERROR) {
                    if (resource.status == LoadStatus.LOADING) {
                        ((LinearLayout) ordersDetails.findViewById(R.id.progress17)).setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                Log.e("error", String.valueOf(resource.message));
                ((LinearLayout) ordersDetails.findViewById(R.id.progress17)).setVisibility(View.GONE);
            } else {
                ((LinearLayout) ordersDetails.findViewById(R.id.progress17)).setVisibility(View.GONE);
                ApiResponse apiResponse = (ApiResponse) resource.data;
                Intrinsics.checkNotNull(apiResponse);
                Integer status = apiResponse.getStatus();
                // On a successful response, a null status or any status other than 200 leaves
                // every view as it was, apart from the hidden spinner.
                if (status != null && status.intValue() == 200) {
                    // If a 200 response carries null data, the check below throws
                    // NullPointerException before the shared field is replaced, so the previously
                    // stored order stays in place.
                    BillModel.GetOrderDetails data = (BillModel.GetOrderDetails) ((ApiResponse) resource.data).getData();
                    Intrinsics.checkNotNull(data);
                    // The order is kept in a static field, and all reads below go through
                    // getCurrentOrder() rather than the local variable, so each view shows
                    // whatever that shared field holds during this call.
                    OrdersDetails.currentOrder = data;
                    ((TextView) ordersDetails.findViewById(R.id.tnt_client)).setText(String.valueOf(OrdersDetails.getCurrentOrder().getUserName()));
                    ((TextView) ordersDetails.findViewById(R.id.tvCaptainName)).setText(String.valueOf(OrdersDetails.getCurrentOrder().getDriverName()));
                    // Only an empty driver name swaps in the NoDr text. A null name keeps the text
                    // "null" written just above by String.valueOf, because areEqual(null, "") is
                    // false.
                    if (Intrinsics.areEqual(OrdersDetails.getCurrentOrder().getDriverName(), "")) {
                        ((TextView) ordersDetails.findViewById(R.id.tvCaptainName)).setText(ordersDetails.getResources().getString(R.string.NoDr));
                    }
                    // The arrival-time row is hidden for any status other than exactly
                    // "Completed", including null. For "Completed" the row is left as the layout
                    // has it and the details link is made visible. Neither branch undoes the
                    // other, so these lines only ever hide the row or show the link.
                    if (!Intrinsics.areEqual(OrdersDetails.getCurrentOrder().getOrderStatus(), "Completed")) {
                        ((LinearLayout) ordersDetails.findViewById(R.id.rel_arrive_time)).setVisibility(View.GONE);
                    }
                    if (Intrinsics.areEqual(OrdersDetails.getCurrentOrder().getOrderStatus(), "Completed")) {
                        ((TextView) ordersDetails.findViewById(R.id.txt_details)).setVisibility(View.VISIBLE);
                    }
                    // The three payment checks are exact, case-sensitive matches. A value such as
                    // "cash", or null, matches none of them and leaves tvAPayment with the text it
                    // already had.
                    if (Intrinsics.areEqual(OrdersDetails.getCurrentOrder().getPaymentType(), "Online")) {
                        ((TextView) ordersDetails.findViewById(R.id.tvAPayment)).setText(ordersDetails.getResources().getString(R.string.OnlinePayment));
                    }
                    if (Intrinsics.areEqual(OrdersDetails.getCurrentOrder().getPaymentType(), "Cash")) {
                        ((TextView) ordersDetails.findViewById(R.id.tvAPayment)).setText(ordersDetails.getResources().getString(R.string.Cash));
                    }
                    if (Intrinsics.areEqual(OrdersDetails.getCurrentOrder().getPaymentType(), "Wallet")) {
                        ((TextView) ordersDetails.findViewById(R.id.tvAPayment)).setText(ordersDetails.getResources().getString(R.string.Wallet));
                    }
                    // Null notes hide the notes row, but the text is still set below. An empty
                    // string is not null, so it keeps the row visible with no text.
                    if (OrdersDetails.getCurrentOrder().getNotes() == null) {
                        ((LinearLayout) ordersDetails.findViewById(R.id.rel_notess)).setVisibility(View.GONE);
                    }
                    ((TextView) ordersDetails.findViewById(R.id.txt_notes)).setText(OrdersDetails.getCurrentOrder().getNotes());
                    // The address text is built line by line. Each line is a localized label, then
                    // " : ", then the value, and UiHelper.appendChar is called with '\n' before
                    // each later label. Address, street, building, floor and apartment are always
                    // written; special marque and additional info are added only when non-null.
                    String deliverLabel = ordersDetails.getResources().getString(R.string.DeliverAddress);
                    AddressModel deliveryAddress = OrdersDetails.getCurrentOrder().getDelivery_address();
                    // A null delivery address throws NullPointerException here, after the names,
                    // payment and notes are filled but before the address, totals and items are
                    // set.
                    Intrinsics.checkNotNull(deliveryAddress);
                    // The address is concatenated and StringBuilder.append(Object) is used for the
                    // fixed fields, so a null street, building, floor or apartment appears as the
                    // text "null" rather than being skipped.
                    StringBuilder builder = UiHelper.appendChar(deliverLabel + " : " + deliveryAddress.getAddress(), '\n').append(ordersDetails.getResources().getString(R.string.Street)).append(" : ");
                    AddressModel deliveryAddress1 = OrdersDetails.getCurrentOrder().getDelivery_address();
                    Intrinsics.checkNotNull(deliveryAddress1);
                    StringBuilder builder1 = UiHelper.appendChar(builder.append((Object) deliveryAddress1.getStreetName()).toString(), '\n').append(ordersDetails.getResources().getString(R.string.Building)).append(" : ");
                    AddressModel deliveryAddress2 = OrdersDetails.getCurrentOrder().getDelivery_address();
                    Intrinsics.checkNotNull(deliveryAddress2);
                    StringBuilder builder2 = UiHelper.appendChar(builder1.append((Object) deliveryAddress2.getBuilding()).toString(), '\n').append(ordersDetails.getResources().getString(R.string.Floor)).append(" : ");
                    AddressModel deliveryAddress3 = OrdersDetails.getCurrentOrder().getDelivery_address();
                    Intrinsics.checkNotNull(deliveryAddress3);
                    StringBuilder builder3 = UiHelper.appendChar(builder2.append((Object) deliveryAddress3.getFloor()).toString(), '\n').append(ordersDetails.getResources().getString(R.string.Apartment)).append(" : ");
                    AddressModel deliveryAddress4 = OrdersDetails.getCurrentOrder().getDelivery_address();
                    Intrinsics.checkNotNull(deliveryAddress4);
                    String address = builder3.append((Object) deliveryAddress4.getApartment()).toString();
                    AddressModel deliveryAddress5 = OrdersDetails.getCurrentOrder().getDelivery_address();
                    Intrinsics.checkNotNull(deliveryAddress5);
                    // Unlike the fixed lines above, this line is appended only when its value is
                    // non-null, so a missing special marque adds nothing.
                    if (deliveryAddress5.getSpecialMarque() != null) {
                        StringBuilder builder4 = UiHelper.appendChar(address, '\n').append(ordersDetails.getResources().getString(R.string.Specialmarque)).append(" : ");
                        AddressModel markAddress = OrdersDetails.getCurrentOrder().getDelivery_address();
                        Intrinsics.checkNotNull(markAddress);
                        address = builder4.append((Object) markAddress.getSpecialMarque()).toString();
                    }
                    AddressModel deliveryAddress6 = OrdersDetails.getCurrentOrder().getDelivery_address();
                    Intrinsics.checkNotNull(deliveryAddress6);
                    // When additional info is null nothing is appended, and the text ends with the
                    // apartment line or the special marque line.
                    if (deliveryAddress6.getAdditionalInfo() != null) {
                        StringBuilder builder5 = UiHelper.appendChar(address, '\n').append(ordersDetails.getResources().getString(R.string.Additionalinfo)).append(" : ");
                        AddressModel deliveryAddress7 = OrdersDetails.getCurrentOrder().getDelivery_address();
                        Intrinsics.checkNotNull(deliveryAddress7);
                        address = builder5.append((Object) deliveryAddress7.getAdditionalInfo()).toString();
                    }

                    ((TextView) ordersDetails.findViewById(R.id.txt_address)).setText(address);
                    ((TextView) ordersDetails.findViewById(R.id.tvFrom)).setText(String.valueOf(OrdersDetails.getCurrentOrder().getStoreName()));
                    ((TextView) ordersDetails.findViewById(R.id.del_address)).setText(String.valueOf(OrdersDetails.getCurrentOrder().getDeliveryAddress()));
                    ((TextView) ordersDetails.findViewById(R.id.tvorderDate)).setText(String.valueOf(OrdersDetails.getCurrentOrder().getOrderTime()));
                    ((TextView) ordersDetails.findViewById(R.id.tvArivalTime)).setText(String.valueOf(OrdersDetails.getCurrentOrder().getArrivedTime()));
                    ((TextView) ordersDetails.findViewById(R.id.tvSubtotal)).setText(String.valueOf(OrdersDetails.getCurrentOrder().getSubTotal()));
                    ((TextView) ordersDetails.findViewById(R.id.tvDelivery)).setText(String.valueOf(OrdersDetails.getCurrentOrder().getDeliveryCost()));

                    ((TextView) ordersDetails.findViewById(R.id.tvDiscount)).setText(String.valueOf(OrdersDetails.getCurrentOrder().getDiscountValue()));

                    ((TextView) ordersDetails.findViewById(R.id.tvTotal)).setText(String.valueOf(OrdersDetails.getCurrentOrder().getTotalCost()));
                    ((RecyclerView) ordersDetails.findViewById(R.id.rvProducts)).setLayoutManager(new LinearLayoutManager(ordersDetails, LinearLayoutManager.VERTICAL, false));

                    // The RecyclerView is looked up again to attach the adapter, after the new
                    // vertical LinearLayoutManager was set on it just above. The remaining text
                    // views above are filled with String.valueOf, so a null store, time or cost
                    // shows as "null".
                    RecyclerView recyclerView = (RecyclerView) ordersDetails.findViewById(R.id.rvProducts);

                    List<BillModel.Item> items = OrdersDetails.getCurrentOrder().getItems();
                    // Null items throw NullPointerException here, after every text view is filled
                    // but before the adapter and the details-link listener are set.
                    Intrinsics.checkNotNull(items);
                    // The adapter gets the item list straight from the shared order. Each 200
                    // response replaces the adapter and sets a fresh OrdersDetailsDialogListener
                    // on the details link.
                    recyclerView.setAdapter(new BillItemAdapter(ordersDetails, items));
                    ((TextView) ordersDetails.findViewById(R.id.txt_details)).setOnClickListener(new OrdersDetailsDialogListener(ordersDetails));
                }
            }
        }
    }
}
