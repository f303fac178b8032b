package app;

/**
 * The result of a load: exactly one of the two is called.
 */
public interface AdCallback<T> {
    void onLoaded(T result);

    void onFailed(Exception e);
}
