/*
 * Stand-in for the Datarangers / AppLog analytics SDK (com.bytedance.applog). No Datarangers
 * service is reachable here: events and profile changes go to the log, the header is kept in
 * memory, and with no experiments on the server every A/B value is the caller's default.
 */
package com.bytedance.applog;

public interface ILogger {
    void log(String msg, Throwable throwable);
}
