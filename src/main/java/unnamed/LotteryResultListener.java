/*
 * One method per prize type; type 2 carries no data because nothing was won.
 */
package unnamed;

import com.garrilix.common.bean.LotteryResultData;

/** The prize a spin landed on, by its type: 1 money, 2 nothing, 3 life. */
public interface LotteryResultListener {
    void onResultType1(LotteryResultData data);

    void onResultType2();

    void onResultType3(LotteryResultData data);
}
