/*
 * Only onError must be written; an implementer that overrides onResult gets no onSuccess call.
 */
package unnamed;

/**
 * A request's outcome for the presenters and dialogs: the bean with the reply's status, or the
 * error message with its code. The callers write the success either as onResult or as onSuccess;
 * requests report onResult, which hands on to onSuccess unless it is overridden itself.
 */
public interface ResultCallback2<T> {

    default void onResult(T bean, int status) {
        onSuccess(bean, status);
    }

    default void onSuccess(T bean, int status) {
    }

    void onError(String errMsg, int status);
}
