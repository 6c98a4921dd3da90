/*
 * Label-model aspect of a RealizerConfig, keyed by this interface (loaded by the name "z.z.z.L").
 */
package z.z.z;

public interface L {
}
