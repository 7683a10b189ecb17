// Stand-in for OPPWA's CardBrandSelectionLayout (billing, not rebuilt): a list of card brands. r is
// its RecyclerView and s the listener of type a, as callers name them.
package com.oppwa.mobile.connect.checkout.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CardBrandSelectionLayout extends LinearLayout {
    public final RecyclerView r;
    public a s;

    public CardBrandSelectionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        r = new RecyclerView(context);
        r.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addView(r);
    }

    /** The listener told of a picked brand; the app's implementers carry their form and declare nothing. */
    public interface a {
    }
}
