package com.renvelix.sdk.util;

import com.renvelix.sdk.model.AdInfo;

import java.util.List;
import java.util.Random;

public final class AdListUtil {
    private static final Random random = new Random();

    private AdListUtil() {
    }

    /**
     * 按权重随机选一个广告; with no weights each entry is as likely.
     *
     * @return the picked entry, or null for an empty list
     */
    public static AdInfo pickAd(List<AdInfo> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        int total = 0;
        for (AdInfo info : list) {
            total += Math.max(info.getWeight(), 0);
        }
        if (total == 0) {
            return list.get(random.nextInt(list.size()));
        }
        int r = random.nextInt(total);
        for (AdInfo info : list) {
            r -= Math.max(info.getWeight(), 0);
            if (r < 0) {
                return info;
            }
        }
        return list.get(list.size() - 1);
    }
}
