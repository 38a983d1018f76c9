package unnamed;

/**
 * A request's answer as the answer page's models hand it on: the data and the server's code, or
 * the error message and code.
 */
public interface ResultCallback2<T> {
    void onResult(T bean, int status);

    void onError(String errMsg, int errCode);
}
