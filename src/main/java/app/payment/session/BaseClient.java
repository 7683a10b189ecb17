package app.payment.session;

import android.content.Context;

@SuppressWarnings("all")
public abstract class BaseClient implements Marker {
	public final Context context;
	public Environment2 environment;

	public BaseClient(final Context ctx, Environment2 env) {
		environment = env;
		context = ctx;
	}
}
