// Stand-in for the engine launcher's progress callback (outside code, not rebuilt).
package org.egret.launcher.egret_android_launcher;

public interface NativeCallback {
    void onCallback(String name, int value);
}
