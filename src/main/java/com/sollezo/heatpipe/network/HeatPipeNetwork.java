/*
 * Mutable record of a pipe group: the set of member positions plus the last heat total written to
 * it. Pipes share one instance, so changes are seen by all members at once.
 */
package com.sollezo.heatpipe.network;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;

public class HeatPipeNetwork {

    private final Set<BlockPos> members = new HashSet<>();
    private int totalHeat = 0;

    public void clearMembers() {
        members.clear();
    }

    public void addMember(BlockPos pos) {
        members.add(pos);
    }

    public void removeMember(BlockPos pos) {
        members.remove(pos);
    }

    public void setTotalHeat(int heat) {
        this.totalHeat = heat;
    }

    /**
     * Returns the backing set itself, so later add, remove and clear calls show through it.
     */
    public Set<BlockPos> getMembers() {
        return members;
    }

    public int size() {
        return members.size();
    }

    public int getTotalHeat() {
        return totalHeat;
    }
}
