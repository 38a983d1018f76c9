/*
 * Sends one request per loadIdiom call and keeps no result of its own: a success is handed to the
 * fragment's onResultLoaded, and a failure shows the server's error message as a toast.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.common.bean.cytzj.AllusionDetailResult;
import com.garrilix.common.helper.ToastHelper;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.common.network.ResultCallback;
import com.garrilix.tool_cytzj.fragment.AllusionDetailFragment;

import kotlin.Unit;

/**
 * Loads an idiom's story for AllusionDetailFragment: the idiom idiomId, or with page "1" the
 * next story for this user.
 */
public class AllusionDetailPresenter {
    private final FragmentActivity activity;
    private final AllusionDetailFragment fragment;

    public AllusionDetailPresenter(FragmentActivity activity, AllusionDetailFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * page and idiomId go to the request as given; since nothing is stored between calls, repeated
     * calls each deliver their own result to the fragment.
     */
    public void loadIdiom(String page, String idiomId) {
        NetworkClient.create(this).allusionDetail(page, idiomId, new ResultCallback<AllusionDetailResult>(
                result -> {
                    fragment.onResultLoaded(result);
                    // The lambdas implement Kotlin function types, so each returns Unit.INSTANCE
                    // for the Java side.
                    return Unit.INSTANCE;
                },
                fail -> {
                    // The fragment is not told of the failure; the toast is the only report.
                    ToastHelper.showToast(fail.getErrMsg());
                    return Unit.INSTANCE;
                }));
    }
}
