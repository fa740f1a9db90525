/*
 * Mutable carrier of face-check options: an enabled flag, an integer type and two strings, filled
 * through setters and read back through getters.
 */
package com.didi.unifylogin.listener.pojo;

/**
 * 人脸识别的参数
 */
public class FaceParam {
    public boolean enabled;
    public int type;
    public String extra;
    public String ticket;

    public FaceParam setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it cannot sit inside a setter chain and must be
     * its own statement.
     */
    public void setType(int type) {
        this.type = type;
    }

    public FaceParam setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public FaceParam setTicket(String ticket) {
        this.ticket = ticket;
        return this;
    }
    public String getExtra() {
        return extra;
    }

    public int getType() {
        return type;
    }

    public String getTicket() {
        return ticket;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
