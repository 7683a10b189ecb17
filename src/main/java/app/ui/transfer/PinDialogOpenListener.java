/*
 * Click handler that builds a CreatePinDialog for the held MyWallet and shows it. It then makes
 * the dialog window fill the screen, centers it, and gives it a transparent background inset on
 * every side. The window is read and null-checked before each setting.
 */
package app.ui.transfer;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.ui.wallet.MyWallet;

public final class PinDialogOpenListener implements View.OnClickListener {
    public final MyWallet wallet;

    public PinDialogOpenListener(MyWallet wallet) {
        this.wallet = wallet;
    }

    @Override
    public final void onClick(View it) {
        Dialog dialog = new CreatePinDialog(wallet);
        dialog.show();
        ColorDrawable back = new ColorDrawable(android.graphics.Color.TRANSPARENT);
        // Leaves a 16-pixel transparent margin on each side of the full-screen window.
        InsetDrawable inset = new InsetDrawable(back, 16);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        // -1 is MATCH_PARENT, so the window spans the full width and height.
        window.setLayout(-1, -1);
        Window backgroundWindow = dialog.getWindow();
        Intrinsics.checkNotNull(backgroundWindow);
        backgroundWindow.setBackgroundDrawable(inset);
        Window gravityWindow = dialog.getWindow();
        Intrinsics.checkNotNull(gravityWindow);
        // 17 is Gravity.CENTER, so the content sits in the middle of the window.
        gravityWindow.setGravity(17);
    }
}
