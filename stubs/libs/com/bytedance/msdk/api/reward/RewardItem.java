// Stand-in for the GroMore ad SDK (com.bytedance.msdk): the reward handed to onRewardVerify.
package com.bytedance.msdk.api.reward;

/**
 * Empty, unlike the SDK's RewardItem, which declares getters such as getAmount.
 */
public interface RewardItem {
}
