/*
 * Declares an empty public model class with no fields or behaviour.
 */
package app.model;

public class PlaceholderModel {}
