/*
 * Callback for a single result, delivered as a non-null ResultItem.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * 单条数据的回调
 */
public interface ResultCallback {

    void onResult(@NonNull ResultItem resultItem);

}
