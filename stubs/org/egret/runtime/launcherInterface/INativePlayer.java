// Stand-in for the engine's native player interface (outside code, an engine and renderer, not rebuilt):
// only the nested type that MainActivity uses.
package org.egret.runtime.launcherInterface;

public interface INativePlayer {

    /** A native function that the game calls by name, with one string. */
    interface INativeInterface {
        void callback(String message);
    }
}
