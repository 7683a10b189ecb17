/*
 * Closes the in-page search on HomeFragment. It hides the rel_serch bar, shows the products_rel
 * layout again and clears the search field.
 */
package app.ui.orders;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.prirara.wafierplus.R;

public final class SearchCloseListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public SearchCloseListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        View searchRoot = fragment.getView();
        LinearLayout searchLayout = (LinearLayout) (searchRoot == null ? null : searchRoot.findViewById(R.id.rel_serch));


        // The search bar and product layout swap visibility, so exactly one of the two is shown
        // after the tap.
        searchLayout.setVisibility(View.GONE);
        View productsRoot = fragment.getView();
        ((RelativeLayout) (productsRoot == null ? null : productsRoot.findViewById(R.id.products_rel))).setVisibility(View.VISIBLE);

        View fieldRoot = fragment.getView();
        EditText searchEditText = (EditText) (fieldRoot == null ? null : fieldRoot.findViewById(R.id.et_extsearch));


        // Passing null to setText leaves the EditText empty, so the next search starts from a
        // blank field.
        searchEditText.setText(null);
    }
}
