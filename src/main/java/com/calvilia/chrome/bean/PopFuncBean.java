package com.calvilia.chrome.bean;

/**
 * One entry of the browser's "more" sheet: what it does (tag), its icon and its label.
 */
public class PopFuncBean {
    private final String tag;
    private final int icon;
    private final String text;

    public PopFuncBean(String tag, int icon, String text) {
        this.tag = tag;
        this.icon = icon;
        this.text = text;
    }

    public String getTag() {
        return tag;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }
}
