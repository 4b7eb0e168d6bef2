/*
 * Provides a lazily created process-wide fixed thread pool that runs submitted tasks on named,
 * non-daemon, normal-priority threads. execute passes tasks straight to the pool. A pool from
 * Executors.newFixedThreadPool uses an unbounded queue, so tasks beyond the thread count wait
 * rather than being rejected.
 */
package app.network;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.player.shared.core.utils.DebugLog;

public class WorkerThreadPool {

    public ExecutorService executor;
    public volatile static WorkerThreadPool instance;

    /**
     * Double-checked locking on the volatile field ensures that only one pool is built even when
     * several threads call this at once.
     */
    public static WorkerThreadPool getInstance() {
        if (instance == null) {
            synchronized (WorkerThreadPool.class) {
                if (instance == null) {
                    instance = new WorkerThreadPool();
                }
            }
        }
        return instance;
    }

    public WorkerThreadPool() {
        // For example, 2 processors give 3, which is raised to 7, and 8 processors give 15.
        int coreSize = Runtime.getRuntime().availableProcessors() * 2 - 1;
        if (coreSize < 7) {
            coreSize = 7;
        }
        DebugLog.log("WorkerThreadPool", "Create FixedThreadPool with corePoolSize " + coreSize);
        // Threads are started as tasks arrive, up to coreSize, and then stay alive.
        executor = Executors.newFixedThreadPool(coreSize, new NamedThreadFactory("Streamco-threadpool"));
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public static class NamedThreadFactory implements ThreadFactory {
        public final AtomicInteger threadCounter = new AtomicInteger(1);
        public final ThreadGroup group;
        public final String namePrefix;

        public NamedThreadFactory(String name) {
            SecurityManager s = System.getSecurityManager();
            // Uses the security manager's thread group when one is installed, otherwise the
            // creating thread's group.
            group = s != null ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
            // Gives names like "Streamco-threadpool-thread-1", with the counter kept per factory.
            namePrefix = name + "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(group, r, namePrefix + threadCounter.getAndIncrement(), 0);
            // Threads inherit daemon status and priority from their creator, so both are
            // normalized; non-daemon pool threads keep the JVM running until the pool is shut
            // down.
            if (thread.isDaemon()) { thread.setDaemon(false); }
            if (thread.getPriority() != Thread.NORM_PRIORITY) {
                thread.setPriority(Thread.NORM_PRIORITY);
            }
            return thread;
        }
    }
}
