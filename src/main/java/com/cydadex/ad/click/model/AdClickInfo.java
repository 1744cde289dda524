package com.cydadex.ad.click.model;

/**
 * 广告点击记录: how many ads were clicked on the day of clickTime. Stored as JSON (Gson) in the
 * preferences and in ad.txt.
 */
public class AdClickInfo {
    //点击次数
    private int clickCount = 0;
    //点击时间, yyyy-MM-dd HH:mm:ss
    private String clickTime = "";

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public String getClickTime() {
        return clickTime;
    }

    public void setClickTime(String clickTime) {
        this.clickTime = clickTime;
    }
}
