package com.xiaomi.gamecenter.sdk.entry;

/** Stand-in for the Xiaomi game SDK: the app's registration, unused by the stand-in. */
public class MiAppInfo {
}
