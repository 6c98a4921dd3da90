/*
 * Shared state of incremental placement: the node hierarchy, the parent whose children are
 * placed, the queue of pending work (placement pauses while it is not empty) and the list of
 * queued steps that have not finished yet.
 */
package app.editor;

import java.util.ArrayList;
import java.util.List;

import graphlib.base.Node2;
import z.z.hierarchy.GroupHierarchy;

public class PlacementContext {
    public GroupHierarchy hierarchy;
    public Node2 parent;
    public List queue = new ArrayList();
    public List steps = new ArrayList();
}
