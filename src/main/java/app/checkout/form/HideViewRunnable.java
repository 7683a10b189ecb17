package app.checkout.form;

public final class HideViewRunnable implements Runnable {
    public final InfoFragment host;

    public HideViewRunnable(InfoFragment infoFragment) {
        this.host = infoFragment;
    }

    @Override
    public final void run() {
        BasePaymentFragment basePaymentFragment = this.host;
        int i = InfoFragment.ROW_INDEX;
        basePaymentFragment.progressView.setVisibility(8);
    }
}
