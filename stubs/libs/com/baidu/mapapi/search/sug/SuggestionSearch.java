/* Stand-in for the Baidu search SDK (com.baidu.mapapi.search.sug, not served): answers on the main thread with the keyword itself as the one place, at the request's location or else the configured fix (see com.baidu.location.BDLocation). */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        BDLocation here = new BDLocation();
        LatLng pt = option.location != null ? option.location : new LatLng(here.getLatitude(), here.getLongitude());
        String city = option.city != null ? option.city : here.getCity();
        List<SuggestionResult.SuggestionInfo> places = new ArrayList<>();
        places.add(new SuggestionResult.SuggestionInfo(option.keyword, city, city + option.keyword, pt));
        final SuggestionResult result = new SuggestionResult(places);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetSuggestionResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
