package app.ui.magicorder;

import android.view.View;

import com.prirara.wafierplus.ui.magic.MagicOrder;

/**
 * Finishes the MagicOrder activity on click; the static MagicOrder fields such as listItems are
 * not reset here.
 */
public final  class CloseOrderClickListener implements View.OnClickListener{
    public final MagicOrder activity;

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    public CloseOrderClickListener(MagicOrder activity)
    {
        this.activity = activity;
    }
}
