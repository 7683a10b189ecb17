package app.ui.transfer.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Selects its own row, then redraws all rows so only that row shows as selected.
 */
public final class SelectCardListener implements View.OnClickListener {

    public final CardAdapter adapter;
    public final int position;

    public SelectCardListener(CardAdapter cardAdapter, int i) {
        this.adapter = cardAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        CardAdapter adapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
