/*
 * Names the three states a load can be in: success, error or loading.
 */
package app.network.resource;

public enum LoadStatus {
    SUCCESS,
    ERROR,
    LOADING
}
