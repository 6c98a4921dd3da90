/*
 * Edge creator whose addCreator appends a NodeBatchIterator, bound to this instance, to the
 * inherited creators.
 */
package app.editor;

import graphlib.base.NodeList2;

class EdgeCreator extends EdgeCreatorBase {

    EdgeCreator(NodeAccessor nodeAccessor, NodeList2 roots, int algorithm) {
        super(nodeAccessor, roots, algorithm);
    }


	void addCreator() {

        creators.add(new NodeBatchIterator(this));
	}
}
