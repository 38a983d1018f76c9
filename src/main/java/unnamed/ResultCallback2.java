package unnamed;

/** A request's two outcomes with the request's own code: the data on success, the message on failure. */
public interface ResultCallback2<T> {
    void onSuccess(T bean, int code);

    void onError(String message, int code);
}
