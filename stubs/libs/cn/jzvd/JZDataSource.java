/* Stand-in for JiaoZiVideoPlayer's JZDataSource (cn.jzvd, not served with what the app calls): a title and its video urls by clarity. */
package cn.jzvd;

import java.util.LinkedHashMap;

public class JZDataSource {
    /** 清晰度名 -> 地址，先放的那个先播 */
    public final LinkedHashMap<String, String> urlsMap;
    public final String title;

    public JZDataSource(String url, String title) {
        this.urlsMap = new LinkedHashMap<>();
        this.urlsMap.put("默认", url);
        this.title = title;
    }

    public JZDataSource(LinkedHashMap<String, String> urlsMap, String title) {
        this.urlsMap = urlsMap;
        this.title = title;
    }

    public String getCurrentUrl() {
        return urlsMap.values().iterator().next();
    }
}
