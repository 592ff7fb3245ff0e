/* Stand-in for the Baidu search SDK (com.baidu.mapapi.search.sug, not served): receives the answer to a suggestion request. */
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
