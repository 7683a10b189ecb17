/*
 * When the owning fragment has a processing listener, clears the processing flag on that
 * callback's controller and hides the fragment's progress display; otherwise does nothing.
 */
package app.checkout.form;

public final class CancelProgressRunnable implements Runnable {
	public final ProcessingFragment owner;

	public CancelProgressRunnable(ProcessingFragment owner) {
		this.owner = owner;
	}

	@Override public final void run() {
		ProcessingListener progressListener = owner.processingListener;
		if (progressListener != null) {
			((ProcessingCallback) progressListener).controller.setProcessing(false);
			owner.showProgress(false, false);
		}
	}
}
