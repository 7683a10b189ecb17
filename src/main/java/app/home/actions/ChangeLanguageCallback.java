/*
 * Opens the language picker from HomePage. A LanguageDialogFragment, wired to a
 * HomePageDialogCallback for the same page, is shown through a new fragment transaction under the
 * tag "lang_dialog" and made non-cancelable.
 */
package app.home.actions;

import android.app.Dialog;

import com.prirara.wafierplus.ui.home.HomePage;

import app.network.resource.LanguageDialogFragment;

import androidx.fragment.app.FragmentTransaction;

import java.util.Objects;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeLanguageCallback implements HomePage.LanguageCallback {
    public final HomePage homePage;

    public ChangeLanguageCallback(HomePage homePage) {
        this.homePage = homePage;
    }

    @Override
    public void onChangeLanguage() {
        HomePage page = this.homePage;
        Objects.requireNonNull(page);
        LanguageDialogFragment data = new LanguageDialogFragment(new HomePageDialogCallback(page));
        FragmentManager supportFragmentManager = page.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
        data.show(transaction, "lang_dialog");
        // Back presses no longer cancel it. The outside-touch rule is set only if the dialog
        // already exists, because show() commits the transaction and getDialog() can still return
        // null.
        data.setCancelable(false);
        Dialog dialog = data.getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
    }
}
