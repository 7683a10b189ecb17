/*
 * Declares an empty public entity class with no fields or behaviour.
 */
package app.model.entity;

public class PlaceholderEntity {}
