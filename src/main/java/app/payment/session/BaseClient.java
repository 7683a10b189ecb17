/*
 * Abstract base holding a fixed Android context and a reassignable environment, which the payment
 * tasks read.
 */
package app.payment.session;

import android.content.Context;

@SuppressWarnings("all")
public abstract class BaseClient implements Marker {
	public final Context context;
	public Environment environment;

	public BaseClient(final Context ctx, Environment env) {
		environment = env;
		context = ctx;
	}
}
