package com.fenvelix.chess;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's native layer: records each sayHello as "code:message". */
@Implements(AndroidApi.class)
public class ShadowAndroidApi {
    public static final List<String> said = new ArrayList<>();

    @Implementation
    public static String sayHello(int iCommand, String msg) {
        said.add(iCommand + ":" + msg);
        return null;
    }
}
