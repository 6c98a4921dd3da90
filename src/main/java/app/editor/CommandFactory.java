/*
 * Static helpers that build edit commands around collections of cells; the private constructor
 * prevents instances.
 */
package app.editor;

import java.util.Collection;

import z.z.hierarchy.GroupHierarchy;

/**
 * Factory for creating commands.
 */
class CommandFactory
{
    private CommandFactory()
    {
    }

    /**
     * Unlike the other helpers, this one runs a LayoutCommand at once on the targets with nOwner
     * and returns nothing.
     */
    static void applyLayout(GroupHierarchy nHierarchy, Collection nTargets, byte nAlignment, int nGap, boolean nKeepChildOrderPerParent, EditCommand nOwner)
    {
        new LayoutCommand(nHierarchy, nAlignment, nGap, nKeepChildOrderPerParent).execute(nTargets, nOwner);
    }

    static EditCommand wrapCollection(Collection nCollection)
    {
        return new CollectionCommand(nCollection);
    }

    static EditCommand createIndexed(Collection nReplacedCells, Collection nInsertedCells, int nParentIndex)
    {
        return new ReplaceCommand(nReplacedCells, nInsertedCells, nParentIndex);
    }

    static EditCommand createPair(Collection nCells, Collection nConnections)
    {
        return new PairCommand(nCells, nConnections);
    }

}
