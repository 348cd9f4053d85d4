package com.mellario.textscanner;

import android.os.Process;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

/**
 * The host's part of Process.myPid(): on a device it is the app's process, whose /proc/<pid>/status
 * SOInjectionCheckUtil reads; here it is the JVM's own process.
 */
@Implements(Process.class)
public class ShadowProcessPid extends ShadowProcess {

    @Implementation
    protected static final int myPid() {
        return (int) ProcessHandle.current().pid();
    }
}
