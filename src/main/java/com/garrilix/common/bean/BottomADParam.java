package com.garrilix.common.bean;

/** The feed ad at the bottom of a dialog: self-rendered or not, the dialog's name, the reward-double label. */
public class BottomADParam {
    private final boolean selfRender;
    private final String moduleType;
    private final String rewardDouble;

    public BottomADParam(boolean selfRender, String moduleType, String rewardDouble) {
        this.selfRender = selfRender;
        this.moduleType = moduleType;
        this.rewardDouble = rewardDouble;
    }

    public boolean isSelfRender() {
        return selfRender;
    }

    public String getModuleType() {
        return moduleType;
    }

    public String getRewardDouble() {
        return rewardDouble;
    }
}
