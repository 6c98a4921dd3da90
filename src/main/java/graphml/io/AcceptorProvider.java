/*
 * Supplies the storage for one chosen key.
 */
package graphml.io;

import graphlib.base.NodeMap;
import graphml.io.core.KeyDefinition;

public interface AcceptorProvider {
    NodeMap getAcceptor(KeyDefinition key);
}
