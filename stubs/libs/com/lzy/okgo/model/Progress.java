/* Stand-in for OkGo's model.Progress (see com.lzy.okgo.OkGo): how far a download has got. */
package com.lzy.okgo.model;

public class Progress {
    public float fraction;
    public long currentSize;
    public long totalSize;
}
