package app.home.actions;

import android.app.Dialog;

import com.prirara.wafierplus.ui.home.HomePage;

import app.network.resource.LanguageDialogFragment;

import g.m.b.a;

import java.util.Objects;

public final class LanguageDialogClickListener implements HomePage.Callback {
    public final HomePage homePage;

    public LanguageDialogClickListener(HomePage homePage) {
        this.homePage = homePage;
    }

    /**
     * Shows the language dialog over HomePage. Choosing a language restarts the app through
     * HomePageDialogCallback.
     */
    @Override
    public void onDone() {
        HomePage page = this.homePage;
        HomePage.HomeHelper homeHelper = HomePage.helper;
        Objects.requireNonNull(page);
        LanguageDialogFragment data = new LanguageDialogFragment(new HomePageDialogCallback(page));
        g.m.b.z supportFragmentManager = page.getSupportFragmentManager();
        a transaction = new a(supportFragmentManager);
        c.x.c.j_2.d(transaction, "supportFragmentManager.beginTransaction()");
        data.D = false;
        data.E = true;
        // The dialog is added under the tag "lang_dialog", and the transaction is then committed.
        transaction.i(0, data, "lang_dialog", 1);
        data.C = false;
        data.y = transaction.e();
        data.m(false);
        Dialog dialog = data.B;
        // The dialog may not exist yet, so cancelling on an outside touch is turned off only when
        // it does.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
    }
}
