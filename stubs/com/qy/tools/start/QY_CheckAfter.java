// Stand-in for the channel SDK (outside code, a sign-in and billing service, not rebuilt).
package com.qy.tools.start;

public interface QY_CheckAfter<T> {
    void afterSuccess(T t);

    void afterFailed(String s, Exception e);
}
