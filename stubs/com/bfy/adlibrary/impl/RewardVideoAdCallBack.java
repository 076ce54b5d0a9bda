// Stands in for the ad SDK's reward video callback (com.bfy.adlibrary.impl.RewardVideoAdCallBack).
// A plain stand-in written from its callers.
package com.bfy.adlibrary.impl;

public interface RewardVideoAdCallBack {
    void onCloseRewardVideo(boolean isFinish);

    void onShowRewardVideo(boolean isLoadFromCache);

    void onErrorRewardVideo(boolean isContinue, String source, int code, boolean isLoadFromCache);

    void onGetReward(boolean isSuccess, int type, String ad_tag_id, int rewardNum, String rewardName);
}
