// Stand-in for the GroMore ad SDK (com.bytedance.msdk): a reward that a finished ad grants; none is granted here.
package com.bytedance.msdk.api.reward;

public interface RewardItem {
}
