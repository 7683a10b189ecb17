/*
 * Carries out a guest menu action chosen by the row position that GuestMenuAdapter passes in.
 * Position 0 calls HomePage's shared language callback. Position 1 stores "typ" as "0" in Hawk and
 * opens AboutUsPage. Position 2 opens the app's store listing, falling back to the web page. Any
 * other position does nothing.
 */
package app.ui.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.prirara.wafierplus.ui.home.HomePage;
import com.prirara.wafierplus.ui.morepages.AboutUsPage;

import com.orhanobut.hawk.Hawk;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import org.jetbrains.anko.internals.AnkoInternals;

public final class GuestMenuClickListener implements View.OnClickListener {
    /**
     * The adapter position of the clicked row, fixed when the row was bound.
     */
    public final int option;
    /**
     * Supplies the context used to start the store and about screens.
     */
    public final GuestMenuAdapter host;

    @Override
    public final void onClick(View view) {
        // 0 = change language, 1 = about us, 2 = rate the app
        if (option != 0) {
            if (option != 1) {
                if (option == 2) {
                    Context context = host.context;
                    Intrinsics.checkNotNull(context);
                    Intrinsics.checkNotNullParameter(context, "context");
                    Uri uri = Uri.parse(Intrinsics.stringPlus("market://details?id=", context.getPackageName()));
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(\"market://details?id=\" + context.packageName)");
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    // no history, new document, multiple task
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // no store app installed: open the store page in a browser
                        context.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse(Intrinsics.stringPlus("http://play.google.com/store/apps/details?id=",
                                context.getPackageName()))));
                    }
                }
            } else {
                // Stored before AboutUsPage starts, so the page can read it when it opens.
                Hawk.put("typ", "0");
                Context context = host.context;
                Intrinsics.checkNotNull(context);
                // Starts the page with no extras.
                AnkoInternals.internalStartActivity(context, AboutUsPage.class, new Pair[0]);
            }
        } else {
            HomePage.LanguageCallback changelng = HomePage.changeLanguage;
            // An unset language callback throws an UninitializedPropertyAccessException rather
            // than a plain null failure; the throw after it never runs.
            if (changelng == null) {
                Intrinsics.throwUninitializedPropertyAccessException("changelng");
                throw null;
            }
            changelng.onChangeLanguage();
        }
    }

    public GuestMenuClickListener(int option, GuestMenuAdapter host) {
        super();
        this.option = option;
        this.host = host;
    }
}
