package app.network.resource;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;

import b.t.a.g_2;

import c.x.c.j_2;
import c.x.c.s;

import com.prirara.wafierplus.R;

public final class LanguageConfirmListener implements View.OnClickListener {
    public final int checkedId;
    public final LanguageDialogFragment fragment;
    public final s shouldRestart;

    @Override
    public final void onClick(View it) {
        // A restart is flagged only when the selection differs from the one captured when the view
        // was created.
        if (checkedId != ((RadioGroup) this.fragment.getView().findViewById(R.id.languageRG)).getCheckedRadioButtonId()) {
            // shouldRestart is a holder shared with the dialog, so the value set here is what the
            // listener receives below.
            this.shouldRestart.q = true;
        }
        // Any selection other than the Arabic button counts as English.
        if (((RadioGroup) this.fragment.getView().findViewById(R.id.languageRG)).getCheckedRadioButtonId() == R.id.arabicLangRb) {
            // Stored under language_app, the same key the dialog reads to preselect a button.
            g_2.d("language_app", "ar");
            b.z.a.a localeManager = b.z.a.a.c_4.a();
            Context requireContext = this.fragment.requireContext();
            j_2.d(requireContext, "requireContext()");
            b.z.a.a.a(localeManager, requireContext, "ar", null, null, 12);
        } else {
            g_2.d("language_app", "en");
            b.z.a.a localeManager2 = b.z.a.a.c_4.a();
            Context requireContext2 = this.fragment.requireContext();
            j_2.d(requireContext2, "requireContext()");
            b.z.a.a.a(localeManager2, requireContext2, "en", null, null, 12);
        }
        LanguageDialogFragment.OnLanguageChangedListener onLanguageChangedListener = this.fragment.listener;
        // Without a listener, the choice is still stored and the dialog still closes.
        if (onLanguageChangedListener != null) {
            onLanguageChangedListener.onLanguageChanged(this.shouldRestart.q);
        }
        this.fragment.j(false, false);
    }

    public LanguageConfirmListener(int i, LanguageDialogFragment languageDialogFragment, s sVar) {
        this.checkedId = i;
        this.fragment = languageDialogFragment;
        this.shouldRestart = sVar;
    }
}
