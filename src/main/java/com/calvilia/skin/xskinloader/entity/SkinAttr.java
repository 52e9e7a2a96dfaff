package com.calvilia.skin.xskinloader.entity;

/**
 * One skinnable attribute of an inflated view: its name (e.g. "textColor"), the app's resource
 * it refers to, and that resource's type ("color", "drawable", "mipmap") and entry name.
 */
public class SkinAttr {
    public String attrName;
    public int attrValueRefId;
    public String attrValueRefName;
    public String attrValueTypeName;

    public SkinAttr(String attrName, int attrValueRefId, String attrValueRefName, String attrValueTypeName) {
        this.attrName = attrName;
        this.attrValueRefId = attrValueRefId;
        this.attrValueRefName = attrValueRefName;
        this.attrValueTypeName = attrValueTypeName;
    }
}
