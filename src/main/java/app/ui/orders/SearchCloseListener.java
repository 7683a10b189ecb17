package app.ui.orders;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.prirara.wafierplus.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Closes search mode on click: the search row is hidden and the product area is shown again. Every
 * lookup needs the fragment's view to exist.
 */
public final class SearchCloseListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public SearchCloseListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        View view2 = fragment.getView();
        LinearLayout searchLayout = (LinearLayout) (view2 == null ? null : view2.findViewById(R.id.rel_serch));


        searchLayout.setVisibility(View.GONE);
        View view3 = fragment.getView();
        ((RelativeLayout) (view3 == null ? null : view3.findViewById(R.id.products_rel))).setVisibility(View.VISIBLE);

        View view4 = fragment.getView();
        EditText searchEditText = (EditText) (view4 == null ? null : view4.findViewById(R.id.et_extsearch));


        // Setting null empties the field, so the next search starts from blank text.
        searchEditText.setText(null);
    }
}
