// Stand-in for the engine's native launcher activity (outside code, an engine and renderer, not rebuilt):
// a plain Activity holding the launcher and the progress callback that it reports to.
package org.egret.launcher.egret_android_launcher;

import android.app.Activity;

public class NativeActivity extends Activity {

    protected NativeLauncher launcher = new NativeLauncher(this);

    protected NativeCallback progressCallback;
}
