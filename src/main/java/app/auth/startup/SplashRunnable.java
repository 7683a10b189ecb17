package app.auth.startup;

import android.app.Dialog;

import app.network.resource.LanguageDialogFragment;

import com.orhanobut.hawk.Hawk;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.ui.common.Splash;
import com.prirara.wafierplus.ui.common.intro.WalkThroughActivity;
import com.prirara.wafierplus.ui.home.HomePage;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import org.jetbrains.anko.internals.AnkoInternals;

/**
 * Chooses the screen that follows the splash and closes the splash. The one exception is while the
 * language dialog is open.
 */
public final class SplashRunnable implements Runnable {
    public final Splash splash;

    @Override
    public final void run() {
        Splash splash = this.splash;
        int code = Splash.code;
        Intrinsics.checkNotNullParameter(splash, "this$0");
        Boolean trueValue = Boolean.TRUE;
        Boolean firstTime = Hawk.get("FirstTime", trueValue);
        Intrinsics.checkNotNull(firstTime);
        // When FirstTime holds and no language choice is recorded, a dialog is shown and the
        // splash stays open. LanguageSelectedListener later moves on and finishes it.
        if (firstTime) {
            Boolean firstTimeCheck = Hawk.get("FirstTime", trueValue);
            Intrinsics.checkNotNull(firstTimeCheck);
            if (firstTimeCheck) {
                if (!Hawk.get("user_select_Language", Boolean.FALSE).booleanValue()) {
                    DialogFragment languageDialog = new LanguageDialogFragment(new LanguageSelectedListener(splash));
                    FragmentManager supportFragmentManager = splash.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
                    languageDialog.show(transaction, "lang_dialog");
                    languageDialog.setCancelable(false);
                    Dialog dialog = languageDialog.getDialog();
                    if (dialog == null) {
                        return;
                    }
                    // Taps outside the dialog do not dismiss it, so the user has to pick a
                    // language to continue.
                    dialog.setCanceledOnTouchOutside(false);
                    return;
                }
                AnkoInternals.internalStartActivity(splash, WalkThroughActivity.class, new kotlin.Pair[0]);
            } else {
                AnkoInternals.internalStartActivity(splash, WalkThroughActivity.class, new kotlin.Pair[0]);
            }
            splash.finish();
        } else {
            // An empty accessToken leads to the walkthrough. Any other value passes "is_order" and
            // "0" to Hawk.put before HomePage opens.
            if (!Intrinsics.areEqual((String) Hawk.get("accessToken", ""), "")) {
                Hawk.put("is_order", "0");
                AnkoInternals.internalStartActivity(splash, HomePage.class, new kotlin.Pair[0]);
            } else {
                AnkoInternals.internalStartActivity(splash, WalkThroughActivity.class, new kotlin.Pair[0]);
            }
            splash.finish();
        }
    }

    public SplashRunnable(Splash splash) {
        this.splash = splash;
    }
}
