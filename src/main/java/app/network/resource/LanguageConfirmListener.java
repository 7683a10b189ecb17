/*
 * Runs when the language dialog's confirm button is clicked. It saves the selected language to
 * Hawk under "language_app" and applies it through Lingver. The dialog's listener is told whether
 * the choice differs from the one checked when the view was created, and then the dialog is
 * dismissed.
 */
package app.network.resource;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;

import com.orhanobut.hawk.Hawk;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.prirara.wafierplus.R;
import com.yariksoffice.lingver.Lingver;

public final class LanguageConfirmListener implements View.OnClickListener {
    public final int checkedId;
    public final LanguageDialogFragment fragment;
    public final Ref.BooleanRef shouldRestart;

    @Override
    public final void onClick(View view) {
        // Compares the current selection with the radio id captured in onViewCreated; any
        // difference marks that a restart is needed.
        if (checkedId != ((RadioGroup) this.fragment.getView().findViewById(R.id.languageRG)).getCheckedRadioButtonId()) {
            // The flag is only ever set to true here, so once a change has been seen it stays true
            // for later clicks on the same view.
            this.shouldRestart.element = true;
        }
        // Only the Arabic button selects "ar"; any other selection, including none, stores and
        // applies "en".
        if (((RadioGroup) this.fragment.getView().findViewById(R.id.languageRG)).getCheckedRadioButtonId() == R.id.arabicLangRb) {
            Hawk.put("language_app", "ar");
            Lingver localeManager = Lingver.getInstance();
            Context context = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            localeManager.setLocale(context, "ar");
        } else {
            Hawk.put("language_app", "en");
            Lingver localeManager = Lingver.getInstance();
            Context context = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            localeManager.setLocale(context, "en");
        }
        // The listener may be null, in which case the choice is still saved and applied but nobody
        // is told.
        LanguageDialogFragment.OnLanguageChangedListener listener = this.fragment.listener;
        if (listener != null) {
            listener.onLanguageChanged(this.shouldRestart.element);
        }
        // Dismissing comes last so the listener is notified while the fragment is still attached.
        this.fragment.dismiss();
    }

    public LanguageConfirmListener(int checkedId, LanguageDialogFragment fragment, Ref.BooleanRef shouldRestart) {
        this.checkedId = checkedId;
        this.fragment = fragment;
        this.shouldRestart = shouldRestart;
    }
}
