/* Stand-in for the UMeng share SDK (com.umeng.socialize, not served): share settings, which the stand-in does not depend on. */
package com.umeng.socialize;

public class UMShareConfig {
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
