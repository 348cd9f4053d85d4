package com.wm.common;

/**
 * Thrown when a module needs a newer common layer than the one built in.
 */
public class VersionIsNotMatchException extends RuntimeException {

    public VersionIsNotMatchException(String message) {
        super(message);
    }
}
