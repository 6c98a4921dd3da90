/*
 * Writer lookup key under which the output fallback handler is registered.
 */
package z.w.s.p;

public interface OutputFallbackLookup {
}
