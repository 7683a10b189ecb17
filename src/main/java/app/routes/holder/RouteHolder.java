/*
 * Has only a public static slot for an instance of its own type.
 */
package app.routes.holder;

public class RouteHolder {
    public static RouteHolder instance;
}
