// Stand-in for the GroMore ad SDK (com.bytedance.msdk): the dislike menu of a native ad.
package com.bytedance.msdk.api.v2;

public interface GMDislikeCallback {
    void onSelected(int position, String value);

    void onCancel();

    void onShow();

    void onRefuse();
}
