package com.xiaomi.gamecenter.sdk;

/** Stand-in for the Xiaomi game SDK: answers an exit request, 10001 when confirmed. */
public interface OnExitListner {
    void onExit(int code);
}
