/*
 * Object pools that build instances on demand when empty and track whether Poolable objects sit in
 * the pool. FactoryBackedPool wraps another Pool: acquire takes a pooled object or builds one from
 * the factory, and release runs the resetter and hands the object back. obtain pairs a fixed-size
 * SimplePool with a no-op resetter.
 */
package util.pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;

public final class Pools {
    /**
     * Does nothing, so pools from obtain hand objects back in whatever state they were released.
     */
    public static final Resetter<Object> emptyResetter = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
        }
    };

    public static final class FactoryBackedPool<T> implements Pool<T> {
        public final Factory<T> factory;
        public final Pool<T> pool;
        public final Resetter<T> resetter;

        public FactoryBackedPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = this.pool.acquire();
            if (result == null) {
                result = this.factory.newInstance();
                // The class name is only built when verbose logging is enabled for this tag.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Created new ");
                    sb.append(result.getClass());
                    Log.v("FactoryPools", sb.toString());
                }
            }
            // A Poolable's state must be a PoolState.PoolableState or the cast fails; the flag
            // turns false whether the object came from the pool or is new.
            if (result instanceof Poolable) {
                Poolable poolable = (Poolable) result;
                PoolState.PoolableState state = (PoolState.PoolableState) poolable.getState();
                state.inPool = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                PoolState.PoolableState state = (PoolState.PoolableState) ((Poolable) instance).getState();
                state.inPool = true;
            }
            // The reset runs after inPool is marked and before the object enters the wrapped pool.
            // The result is false when a SimplePool is already full, and the object is then not
            // stored.
            this.resetter.reset(instance);
            return this.pool.release(instance);
        }
    }

    public interface Factory<T> {
        T newInstance();
    }

    public interface Poolable {
        PoolState getState();
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    public static <T extends Poolable> Pool<T> obtain(int poolSize, Factory<T> factory) {
        return new FactoryBackedPool(new SimplePool(poolSize), factory, emptyResetter);
    }
}
