/*
 * Holds a public static instance slot and one public DirectionsApi field.
 */
package app.routes.api;

public class DirectionsHolder {

    public static DirectionsHolder instance;
    public DirectionsApi api;

}
