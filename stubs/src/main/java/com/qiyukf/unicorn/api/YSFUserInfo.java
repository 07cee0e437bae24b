package com.qiyukf.unicorn.api;

/** Stand-in for Qiyu customer service: the user a consultation is for. */
public class YSFUserInfo {
    public String userId;
    public String data;
}
