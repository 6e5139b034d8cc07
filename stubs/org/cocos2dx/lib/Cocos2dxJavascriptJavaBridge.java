// Stand-in for the Cocos2d-x engine's Java-to-JavaScript bridge: no JS engine runs here, so the
// script that the Java side hands to the game is logged instead of evaluated.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
