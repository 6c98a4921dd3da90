/*
 * Writer lookup key under which the hierarchy-aware model reader is registered.
 */
package z.w.s.p;

public interface ModelReaderLookup {
}
