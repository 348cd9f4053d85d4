/*
 * Keeps one process-wide ThreadPoolExecutor and lets callers hand Runnables to it through the
 * static post method. A holder class builds the single instance lazily the first time getInstance
 * reads it, and the constructor sizes the pool from the processor count.
 */
package com.garteto.wm_common.utils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {

    /**
     * Seconds an idle thread above the core count waits for work before it ends.
     */
    private static final int KEEP_ALIVE = 20;
    /**
     * Unbounded FIFO queue handed to the executor. Because offers to it never fail, the pool
     * starts no threads beyond the core count: on 4 processors at most 4 run and later tasks wait
     * here.
     */
    private BlockingQueue<Runnable> mBlockingQueue = new LinkedBlockingQueue<>();
    private ThreadPoolExecutor mThreadPoolExecutor;

    /**
     * JVM class initialization runs this static block once, on first access to MANAGER, and does
     * so thread-safely, so the singleton is created lazily without explicit locks.
     */
    private static class SingleHolder {
        private static final ThreadPoolManager MANAGER;

        static {
            ThreadPoolManager manager = null;
            String state = "\u06e1\u06e1\u06ec\u06da\u06db\u06d8\u06d8\u06e2\u06e2\u06e1\u06d8\u06e1\u06da\u06d8\u06d7\u06d8\u06d7\u06eb\u06d7\u06eb\u06d6\u06d7\u06e5\u06d8\u06e6\u06df\u06d6";
            while (true) {
                switch (state.hashCode() ^ 0x35a ^ 0xe35c46f1) {
                    case -1066573106:
                        manager = new ThreadPoolManager();
                        state = "\u06dc\u06e6\u06e1\u06e0\u06e7\u06e6\u06e8\u06dc\u06e7\u06d8\u06d8\u06d9\u06e5\u06db\u06df\u06e6\u06d8\u06db\u06e1\u06d9\u06dc\u06ec\u06e6\u06d8\u06e4\u06e8\u06db\u06e4\u06e8\u06e2";
                        continue;
                    case 1174283428:
                        break;
                    default:
                        continue;
                }
                break;
            }
            MANAGER = manager;
        }
    }

    private ThreadPoolManager() {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // Core threads equal the processor count and the maximum is twice that.
        mThreadPoolExecutor = new ThreadPoolExecutor(
                availableProcessors,
                availableProcessors * 2,
                KEEP_ALIVE,
                TimeUnit.SECONDS,
                mBlockingQueue
        );
    }

    public static ThreadPoolManager getInstance() {
        String state = "\u06ec\u06e4\u06da\u06e8\u06d8\u06d6\u06d7\u06e1\u06e4\u06e7\u06e8\u06dc\u06d7\u06ec\u06d6\u06e0\u06d6\u06eb";
        while (true) {
            switch (state.hashCode() ^ 0x94 ^ 0x59ec8ce6) {
                case -121766965:
                    return SingleHolder.MANAGER;
                default:
                    break;
            }
        }
    }

    public static void post(Runnable runnable) {
        // Submissions are serialized on the class lock; execute only queues the task or hands it
        // to a thread, so the lock is held briefly.
        synchronized (ThreadPoolManager.class) {
            try {
                getInstance().mThreadPoolExecutor.execute(runnable);
            } catch (Exception exception) {
                // execute throws NullPointerException for a null runnable and
                // RejectedExecutionException when a task is refused; both are printed here instead
                // of reaching the caller, and exceptions thrown inside a task are never seen here.
                exception.printStackTrace();
            }
        }
    }
}
