package app.network.resource;

import android.util.Log;

import b.d.b.q_2;
import b.d.b.v;

public final class ErrorLogListener implements q_2.a {
    public static final ErrorLogListener INSTANCE = new ErrorLogListener();

    @Override
    public final void onErrorResponse(v error) {
        Log.i("NOTIFICATION TAG", "onErrorResponse: Didn't work");
    }
}
