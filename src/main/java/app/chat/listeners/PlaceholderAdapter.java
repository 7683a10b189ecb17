package app.chat.listeners;

/**
 * Overrides b() with an empty body, so that call does nothing.
 */
public final class PlaceholderAdapter extends b.q.a.a.a {
    @Override
    public void b() {
    }
}
