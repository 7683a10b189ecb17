package app.checkout.form;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the payment SDK's list of payment methods: the checkout's brands, a tap on one told to the session. */
public class PaymentMethodsFragment extends BrandPresenter {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PaymentBrandAdapter adapter = new PaymentBrandAdapter(requireContext(), ((PaymentActivity) requireActivity()).brands, new Bundle());
        adapter.listener = new BrandClickHandler(this);
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        LinearLayout view = new LinearLayout(requireContext());
        view.setOrientation(LinearLayout.VERTICAL);
        view.addView(list);
        return view;
    }
}
