package app.checkout.form;

import android.view.View;

/** Stand-in for the payment SDK's processing screen: shows or hides its progress view. */
public class ProcessingFragment extends BrandPresenter {
    public ProcessingListener processingListener;
    public View progressView;

    public void showProgress(boolean show, boolean animate) {
        if (progressView != null) {
            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
