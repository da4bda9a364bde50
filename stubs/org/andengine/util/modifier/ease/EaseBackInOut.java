// Stand-in for AndEngine's EaseBackInOut: names the easing of a move; no update thread runs it.
package org.andengine.util.modifier.ease;

public class EaseBackInOut {

    private static final EaseBackInOut INSTANCE = new EaseBackInOut();

    public static EaseBackInOut getInstance() {
        return INSTANCE;
    }
}
