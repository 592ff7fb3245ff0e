/*
 * Holds one episode's video address and display name, fixed at construction; only the name is
 * readable, and it becomes that episode's row label.
 */
package com.dralero.shuimu.AGVideo;

/**
 * 选集列表里的一集：视频地址和名字
 */
public class AGEpsodeEntity {
    private final String videoUrl;
    private final String videoName;

    public AGEpsodeEntity(String videoUrl, String videoName) {
        this.videoUrl = videoUrl;
        this.videoName = videoName;
    }

    public String getVideoName() {
        return videoName;
    }
}
