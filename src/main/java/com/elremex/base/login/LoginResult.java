/*
 * Gathers one login's account data through setters and gives back only the user id and a text
 * dump. Every setter replaces one field and returns nothing, so calls can't be chained, and fields
 * never set stay null.
 */
package com.elremex.base.login;

/**
 * The account a login gave: the channel's user id, profile and token.
 */
public class LoginResult {
    private String userId;
    private String openId;
    private String userName;
    private String avatar;
    private String sex;
    private String token;
    private String country;
    private String province;
    private String city;
    private String language;
    private String expireTime;
    /**
     * Kept alongside the ids so the text dump shows which channel produced them.
     */
    private LoginType loginType;

    /**
     * The only getter; the other fields can be read only through toString.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setLoginType(LoginType loginType) {
        this.loginType = loginType;
    }

    @Override
    public String toString() {
        // Concatenation writes null fields as "null", e.g. an unset city gives city=null, and
        // loginType as its enum constant name, WECHAT, not its value "wechat".
        return "LoginResult{loginType=" + loginType + ", userId=" + userId + ", openId=" + openId + ", userName=" + userName + ", avatar=" + avatar + ", sex=" + sex + ", token=" + token + ", country=" + country + ", province=" + province + ", city=" + city + ", language=" + language + ", expireTime=" + expireTime + "}";
    }
}
