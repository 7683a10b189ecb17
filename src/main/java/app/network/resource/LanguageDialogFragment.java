/*
 * A full-screen-styled dialog fragment that lets the user pick between Arabic and English.
 * onCreate sets the frameless style, onCreateView inflates the layout, and onViewCreated
 * pre-selects the stored language and wires the confirm button. onStart then makes the window
 * transparent and dims what lies behind it. The confirm handler reads the same radio group and the
 * listener field, so the view must exist before the button is clicked.
 */
package app.network.resource;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;

import com.orhanobut.hawk.Hawk;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.prirara.wafierplus.R;

import androidx.fragment.app.DialogFragment;

public final class LanguageDialogFragment extends DialogFragment {
    /**
     * Receives the restart decision on confirm; it may be null, which the confirm handler
     * tolerates.
     */
    public final OnLanguageChangedListener listener;


    /**
     * Makes the dialog background transparent and dims what is behind it.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        // Throws if the fragment has no dialog, so this fragment must be shown as a dialog rather
        // than embedded as a plain view.
        Intrinsics.checkNotNull(dialog);
        Window dialogWindow = dialog.getWindow();
        // Without a window there is nothing to style, so the defaults are left in place.
        if (dialogWindow == null) {
            return;
        }
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Sets the dim to 0.8, where 0 means no dimming and 1 means fully dark; it only takes
        // effect together with the dim-behind flag below.
        layoutParams.dimAmount = 0.8f;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialogWindow.setAttributes(layoutParams);
    }


    /**
     * Updates the UI elements based on the current configuration and state.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Falls back to "en" when no language has been stored yet.
        String appLanguage = Hawk.get("language_app", "en");
        // A stored value other than "ar" or "en" checks neither button, leaving the layout's own
        // default selection.
        if (Intrinsics.areEqual(appLanguage, "ar")) {
            ((RadioGroup) this.getView().findViewById(R.id.languageRG)).check(R.id.arabicLangRb);
        } else if (Intrinsics.areEqual(appLanguage, "en")) {
            ((RadioGroup) this.getView().findViewById(R.id.languageRG)).check(R.id.englishLangRb);
        }

        // Reads the selection after pre-checking, so checkedId reflects the stored language; the
        // confirm handler compares against it to detect a change.
        int checkedId = ((RadioGroup) this.getView().findViewById(R.id.languageRG)).getCheckedRadioButtonId();
        // A fresh flag is created for each view, starting false, and is shared with the confirm
        // handler.
        Ref.BooleanRef shouldRestart = new Ref.BooleanRef();
        AppCompatButton confirmBtn = (AppCompatButton) this.getView().findViewById(R.id.agreeBtn);
        confirmBtn.setOnClickListener(new LanguageConfirmListener(checkedId, this, shouldRestart));
    }

    /** Notified when the user confirms a language choice. */
    public interface OnLanguageChangedListener {
        /** The function listens to the changes in the language. */
        void onLanguageChanged(boolean shouldRestart);
    }

    /**
     * Sets the dialog style and theme.
     */
    @Override
    @SuppressLint({"InlinedApi"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the frameless style with a light Material dialog theme without an action bar;
        // onStart adds the transparency and dimming on top.
        this.setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Material_Light_Dialog_NoActionBar);
    }


    /**
     * Inflates the language dialog layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.dialog_language, container);
    }

    /**
     * The listener is required at construction and cannot be replaced later, since the field is
     * final.
     */
    public LanguageDialogFragment(OnLanguageChangedListener listener) {
        this.listener = listener;
    }

}
