package com.dralero.shuimu.utils;

/**
 * Posted on EventBus when a post's detail loads: type "1" collected or "0" not, its star count,
 * and the list position of the post that opened it.
 */
public class ToCartEvent {
    private final String msg;
    private final String type;
    private final String starNum;
    private final String position;

    public ToCartEvent(String msg, String type, String starNum, String position) {
        this.msg = msg;
        this.type = type;
        this.starNum = starNum;
        this.position = position;
    }

    public String getMsg() {
        return msg;
    }

    public String getType() {
        return type;
    }

    public String getStarNum() {
        return starNum;
    }

    public String getPosition() {
        return position;
    }
}
