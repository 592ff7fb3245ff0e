/*
 * One row of a mixed-layout feed: getItemType returns the type field, so the chad multi-item
 * adapter chooses a layout per row from that value. Besides display data, it carries
 * article_follow and star_num. Both have setters, so a row can reflect a follow or star change
 * without being rebuilt; comment_num stays read-only.
 */
package com.dralero.shuimu.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class NearByInfoMutableBean implements MultiItemEntity {

    /**
     * Serves as the adapter view type. It is 0 when unset, so such rows fall into whatever layout
     * is registered for 0.
     */
    private int type;
    private int content_id;
    private String title;
    private String summary;
    private String distance;
    /**
     * May be null or empty, so check both before reading index 0.
     */
    private List<String> images;
    private String avatar;
    private String nickname;
    private String create_time;
    private int article_follow;
    private int star_num;
    private int comment_num;

    @Override
    public int getItemType() {
        return type;
    }

    public int getContent_id() {
        return content_id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getDistance() {
        return distance;
    }

    public List<String> getImages() {
        return images;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getArticle_follow() {
        return article_follow;
    }

    public void setArticle_follow(int article_follow) {
        this.article_follow = article_follow;
    }

    public int getStar_num() {
        return star_num;
    }

    public void setStar_num(int star_num) {
        this.star_num = star_num;
    }

    public int getComment_num() {
        return comment_num;
    }
}
