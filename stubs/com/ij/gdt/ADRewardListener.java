// Stand-in for the ad SDK's reward-video listener, which no registry serves.
package com.ij.gdt;

public interface ADRewardListener extends ADListener {
    void onReward();
}
