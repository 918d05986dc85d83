// Stand-in for the channel SDK (outside code, a sign-in and billing service, not rebuilt).
package com.qy.tools.manager;

public interface QY_ExitCallback {
    /** The channel has no exit screen: the game asks. */
    void onGameExit();

    /** The channel's exit screen was confirmed. */
    void onChannelExit();
}
