package util.pool;

/** The pool state a Pools.Poolable carries. */
public abstract class PoolState {
    /** Whether the object sits in its pool; Pools sets it on acquire and release. */
    public static final class PoolableState extends PoolState {
        /**
         * Defaults to false, so a new object counts as outside its pool.
         */
        public boolean inPool;
    }
}
