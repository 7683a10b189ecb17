/*
 * Empty interface with no members; BaseClient implements it as a type tag.
 */
package app.payment.session;

@SuppressWarnings("all")
public interface Marker {}
