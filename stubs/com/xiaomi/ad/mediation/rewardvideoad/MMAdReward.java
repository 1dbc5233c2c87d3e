// Stand-in for the Xiaomi ad SDK's reward; nothing reads it here.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
