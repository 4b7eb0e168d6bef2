/*
 * Creates a thread pool sized from the processor count, with an unbounded work queue and threads
 * from a factory that names them and sets their priority. Because core and maximum sizes are equal
 * and the queue has no bound, the pool does not grow past its core size; extra tasks wait in the
 * queue, and the abort policy rejects tasks mainly after shutdown.
 */
package app.network;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class BackgroundExecutor {

    public int corePoolSize;
    public int maximumPoolSize;
    /**
     * Since core equals maximum, this one-hour keep-alive has no effect unless core threads are
     * allowed to time out.
     */
    public long keepAliveTime = 1;
    public TimeUnit keepAliveUnit = TimeUnit.HOURS;
    public ThreadPoolExecutor executor;

    public BackgroundExecutor() {
        int cpuNum = Runtime.getRuntime().availableProcessors();
        // For example, 4 processors give 4 * 2 + 1 = 9 threads.
        corePoolSize = cpuNum * 2 + 1;
        maximumPoolSize = cpuNum * 2 + 1;
        executor = new ThreadPoolExecutor(
                corePoolSize,
                maximumPoolSize,
                keepAliveTime,
                keepAliveUnit,
                new LinkedBlockingQueue<>(),
                new PriorityThreadFactory(
                        Thread.NORM_PRIORITY,
                        "streamco-pool-"),
                new ThreadPoolExecutor.AbortPolicy());
    }

    public static class PriorityThreadFactory implements ThreadFactory {

        public final int priority;
        public final AtomicInteger threadNumber = new AtomicInteger(1);
        /**
         * Static, so every factory gets a distinct pool number in its prefix, giving names like
         * "streamco-pool-1-thread-3".
         */
        public static final AtomicInteger poolNumber = new AtomicInteger(1);
        public final ThreadGroup group;
        public final String namePrefix;

        public PriorityThreadFactory(int priority, String pre) {
            this.priority = priority;
            this.group = Thread.currentThread().getThreadGroup();
            namePrefix = pre + poolNumber.getAndIncrement() + "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            // A stack size of 0 means the JVM default.
            Thread thread = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
            // New threads inherit daemon status from their creator, so it is cleared here to keep
            // pool threads non-daemon.
            if (thread.isDaemon())
                thread.setDaemon(false);
            thread.setPriority(priority);
            return thread;
        }
    }
}
