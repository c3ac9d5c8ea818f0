package com.renvelix.sdk.util;

import com.renvelix.sdk.model.AdInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the ad server's answers.
 */
public final class AdParser {
    private AdParser() {
    }

    /**
     * An ad list {"status":0,"data":[{"adid","appid","posid","sdktype","subtype","adtype","maxtimes","weight"}]}.
     *
     * @return its entries, or null for another status, no entries or a body that isn't such a list
     */
    public static List<AdInfo> parse(String json) {
        try {
            JSONObject jo = new JSONObject(json);
            JSONArray data = jo.optJSONArray("data");
            if (jo.optInt("status", -1) != 0 || data == null || data.length() == 0) {
                return null;
            }
            List<AdInfo> list = new ArrayList<AdInfo>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                list.add(new AdInfo(item.getString("adid"), item.optString("appid"), item.optString("posid"),
                        item.getInt("sdktype"), item.optInt("subtype"), item.getInt("adtype"),
                        item.optInt("maxtimes"), item.optInt("weight")));
            }
            return list;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The fresh init response with the counts saved in the cache.
     *
     * @return {"init": fresh, "save": the cache's "save"}
     */
    public static String merge(String fresh, String cache) throws JSONException {
        JSONObject merged = new JSONObject();
        merged.put("init", new JSONObject(fresh));
        merged.put("save", new JSONObject(cache).getJSONObject("save"));
        return merged.toString();
    }
}
