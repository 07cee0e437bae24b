package com.xiaomi.gamecenter.sdk;

/** Stand-in for the Xiaomi game SDK: answers a payment, 0 on success. */
public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
