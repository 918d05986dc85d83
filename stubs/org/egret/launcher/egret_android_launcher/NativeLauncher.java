// Stand-in for the engine's native launcher (outside code, an engine and renderer, not rebuilt).
// It downloads and renders nothing: loading reports its progress at once, and the game is a placeholder view.
// The game's side is played through it: call() runs a native interface that the activity registered,
// and callsIntoGame holds, in order, what the activity sent to the game.
package org.egret.launcher.egret_android_launcher;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeLauncher {

    private static final String TAG = "NativeLauncher";

    public String launchPageUrl;
    public int closeLoadingViewAutomatically;
    public int clearGameCache;
    public int logLevel;

    /** Each call into the game, in order: {name, value}. */
    public final List<String[]> callsIntoGame = new ArrayList<>();

    private final Map<String, INativePlayer.INativeInterface> interfaces = new HashMap<>();
    private final NativeActivity activity;
    private ViewGroup root;

    NativeLauncher(NativeActivity activity) {
        this.activity = activity;
    }

    public void initViews(ViewGroup root) {
        this.root = root;
    }

    public void loadRuntime(String token) {
        Log.d(TAG, "loadRuntime " + launchPageUrl);
        progress("loadingRuntime");
        progress("loadingGame");
    }

    public void startRuntime(boolean showFPS) {
        TextView game = new TextView(activity);
        game.setText(launchPageUrl);
        root.addView(game);
        progress("gameStarted");
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface nativeInterface) {
        interfaces.put(name, nativeInterface);
    }

    public void callExternalInterface(String name, String value) {
        Log.d(TAG, "to game " + name + ": " + value);
        callsIntoGame.add(new String[]{name, value});
    }

    /** The game calls the native interface registered under name. */
    public void call(String name, String message) {
        interfaces.get(name).callback(message);
    }

    private void progress(String name) {
        Log.d(TAG, name);
        if (activity.progressCallback != null) {
            activity.progressCallback.onCallback(name, 100);
        }
    }
}
