/*
 * Reacts to each Resource emitted for the orders request and redraws OrdersFragment's order screen
 * from it. Loading shows the progress layout and error hides it. Success hides it and rebuilds the
 * fragment's static current and past order lists from the reply. It then either binds the current
 * orders to rec_orders through a new OrderAdapter, or hides that list and shows the no_rel empty
 * state. Views are looked up again through fragment.getView() on every event rather than kept in
 * fields.
 */
package app.ui.orders;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.adapter2.OrderAdapter;
import app.network.resource.LoadStatus;
import app.network.resource.Resource;

import com.google.android.material.tabs.TabLayout;
import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.network.models.OrdersModel;
import com.prirara.wafierplus.ui.home.HomePage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import androidx.lifecycle.Observer;

public final class OrdersObserver implements Observer {
    public final OrdersFragment fragment;

    @Override
    public final void onChanged(Object value) {
        Resource resource = (Resource) value;
        if (resource != null) {
            // Stays null until one of the empty-state paths points it at rec_orders, which is then
            // hidden at the end of the 200 branch.
            View view = null;
            // A null Resource is ignored; otherwise the status picks one of three branches, and a
            // status other than SUCCESS, ERROR or LOADING does nothing.
            if (resource.status != LoadStatus.SUCCESS) {
                if (resource.status != LoadStatus.ERROR) {
                    if (resource.status == LoadStatus.LOADING) {
                        // Loading only shows the progress layout (View.VISIBLE), and the list
                        // is left as it is.
                        View root = fragment.getView();
                        ((LinearLayout) (root != null ? root.findViewById(R.id.progress) : view)).setVisibility(View.VISIBLE);
                    }
                } else {
                    // On error the message is only logged and the progress layout hidden
                    // (View.GONE); the lists and views keep their previous content.
                    Log.e("error", String.valueOf(resource.message));
                    View root = fragment.getView();
                    ((LinearLayout) (root != null ? root.findViewById(R.id.progress) : view)).setVisibility(View.GONE);
                }
            } else {
                View root = fragment.getView();
                ((LinearLayout) (root == null ? null : root.findViewById(R.id.progress))).setVisibility(View.GONE);
                // Both lists are replaced before the status check, so a reply whose status is not
                // 200 leaves them empty while the screen's views stay as they were.
                OrdersFragment.list_current_orders = new ArrayList<>();
                OrdersFragment.list_past_orders = new ArrayList<>();
                ApiResponse response = (ApiResponse) resource.data;
                Intrinsics.checkNotNull(response);
                Integer status = response.getStatus();
                // The Integer status is null-checked first, so a missing status counts as not 200.
                if (status != null && status.intValue() == 200) {
                    Collection data = (List) ((ApiResponse) resource.data).getData();
                    Intrinsics.checkNotNull(data);
                    View rootView;
                    if (!data.isEmpty()) {
                        View tabRoot = fragment.getView();
                        // The first tab is selected whenever the reply has any orders, before they
                        // are sorted.
                        TabLayout.Tab firstTab = ((TabLayout) (tabRoot == null ? null : tabRoot.findViewById(R.id.mtabb))).getTabAt(0);
                        if (firstTab != null) {
                            firstTab.select();
                        }
                        // Example: three orders with statuses Completed, Driver-Canceled and any
                        // other string put two in list_past_orders and one in list_current_orders;
                        // matching is exact and case-sensitive.
                        for (OrdersModel model : (List<OrdersModel>) ((ApiResponse) resource.data).getData()) {
                            // finished orders go to the past list, all others to the current list
                            if (ArraysKt.contains(new String[]{"Completed", "User-Canceled", "Driver-Canceled"},
                                    model.getOrderStatus())) {
                                List<OrdersModel> pastOrders = OrdersFragment.list_past_orders;
                                if (pastOrders == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("list_past_orders");
                                    throw null;
                                }
                                pastOrders.add(model);
                                continue;
                            }
                            List<OrdersModel> current = OrdersFragment.list_current_orders;
                            if (current == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("list_current_orders");
                                throw null;
                            }
                            current.add(model);
                        }
                        View listRoot = fragment.getView();
                        RecyclerView ordersList = (RecyclerView) (listRoot == null ? null : listRoot.findViewById(R.id.rec_orders));
                        // A new vertical LinearLayoutManager is set on each successful non-empty
                        // reply, replacing the previous one.
                        ordersList.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.VERTICAL, false));
                        Collection currentCollection = OrdersFragment.list_current_orders;
                        if (currentCollection == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("list_current_orders");
                            throw null;
                        }
                        // Only the current list decides what rec_orders shows; list_past_orders is
                        // filled but not bound in this method.
                        if (!currentCollection.isEmpty()) {
                            Context context = fragment.requireContext();
                            List<OrdersModel> currentList = OrdersFragment.list_current_orders;
                            if (currentList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("list_current_orders");
                                throw null;
                            }
                            // The new adapter is stored in OrdersFragment's static ordersAdapter
                            // field before being set on the list.
                            OrdersFragment.ordersAdapter = new OrderAdapter(context, currentList);
                            View adapterRoot = fragment.getView();
                            RecyclerView adapterList = (RecyclerView) (adapterRoot == null ? null
                                    : adapterRoot.findViewById(R.id.rec_orders));
                            OrderAdapter adapter = OrdersFragment.ordersAdapter;
                            if (adapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("ordersAdapter");
                                throw null;
                            }
                            adapterList.setAdapter(adapter);
                            // The list is shown and the empty state hidden, whatever an earlier
                            // reply or tab left; every path below does the opposite.
                            adapterList.setVisibility(View.VISIBLE);
                            ((LinearLayout) (adapterRoot == null ? null : adapterRoot.findViewById(R.id.no_rel))).setVisibility(View.GONE);
                            // listenToOrders is called only when there is at least one current
                            // order, and the early return skips the empty-state code below.
                            HomePage.Companion.listenToOrders();
                            return;
                        }
                        // Reached when every order in the reply is finished: the adapter is
                        // removed so no earlier rows remain, and the empty state is shown.
                        View emptyRoot = fragment.getView();
                        ((RecyclerView) (emptyRoot == null ? null : emptyRoot.findViewById(R.id.rec_orders))).setAdapter(null);
                        View noOrdersRoot = fragment.getView();
                        ((LinearLayout) (noOrdersRoot == null ? null : noOrdersRoot.findViewById(R.id.no_rel))).setVisibility(View.VISIBLE);
                        rootView = fragment.getView();
                        if (rootView != null) {
                            view = rootView.findViewById(R.id.rec_orders);
                        }
                    } else {
                        // An empty data list skips tab selection and the layout manager and goes
                        // straight to the empty state.
                        View noOrdersRoot = fragment.getView();
                        ((LinearLayout) (noOrdersRoot == null ? null : noOrdersRoot.findViewById(R.id.no_rel))).setVisibility(View.VISIBLE);
                        // Both empty-state paths point view at rec_orders here so that the shared
                        // line after the branches can hide it.
                        rootView = fragment.getView();
                        if (rootView != null) {
                            view = rootView.findViewById(R.id.rec_orders);
                        }
                    }
                    ((RecyclerView) view).setVisibility(View.GONE);
                }
            }
        }
    }

    public OrdersObserver(OrdersFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
