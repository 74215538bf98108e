package d.c.a.b;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the utility library's thread helper (not served here): a task pool on the JDK's executors. */
public final class k {
    /** The tasks that are running, each with the pool it runs on. */
    public static final Map<b<?>, ExecutorService> c = new ConcurrentHashMap<>();
    private static ExecutorService cachedPool;

    /** The pool of the given type; -2, the only type asked for, is a cached pool. */
    public static synchronized ExecutorService a(int type) {
        if (cachedPool == null) {
            cachedPool = Executors.newCachedThreadPool();
        }
        return cachedPool;
    }

    /** A task: a() runs on the pool, then e(result) on the main thread. */
    public abstract static class b<T> implements Runnable {
        public abstract T a();

        public abstract void e(T result);

        @Override
        public void run() {
            try {
                T result = a();
                new Handler(Looper.getMainLooper()).post(() -> e(result));
            } finally {
                c.remove(this);
            }
        }
    }
}
