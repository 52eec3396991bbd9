/*
 * Pipe block entities on the server group into networks: a breadth-first flood fill finds
 * connected pipe blocks, and all of them share one HeatPipeNetwork. Heat is summed from every
 * block touching the group but outside it, using HeatSources. Each pipe stores that sum, saves it,
 * and pokes the fluid tank above it when it changes. Placement, loading and neighbour updates call
 * rejoinNetwork, and removal calls leaveNetwork. The static getters expose the stored sum to
 * boilers, while the goggle tooltip recomputes heat live.
 */
package com.sollezo.heatpipe.blockentity;

import com.simibubi.create.api.equipment.goggles.IHaveGoggleInformation;
import com.simibubi.create.content.fluids.tank.FluidTankBlockEntity;
import com.sollezo.heatpipe.block.HeatPipeBlock;
import com.sollezo.heatpipe.network.HeatPipeNetwork;
import com.sollezo.heatpipe.network.HeatSources;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class HeatPipeBlockEntity extends BlockEntity implements IHaveGoggleInformation {

    /**
     * Only the cached heat is saved; the network is rebuilt by onLoad instead.
     */
    private static final String TAG_HEAT = "cachedTotalHeat";

    /**
     * Shared by every pipe in the same connected group; set to null once this pipe has left its
     * network.
     */
    private HeatPipeNetwork network = new HeatPipeNetwork();

    /**
     * This pipe's copy of its network total, which boilers read and which NBT saves.
     */
    private int cachedTotalHeat = 0;

    public HeatPipeBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        if (level == null || level.isClientSide) return;
        rejoinNetwork();
    }

    /**
     * A pipe neighbour can merge or split groups, so the group is rebuilt; any other neighbour
     * change only alters the heat sum.
     */
    public void onNeighborChanged(BlockPos neighborPos) {
        if (level == null || level.isClientSide) return;

        boolean isPipe = level.getBlockEntity(neighborPos) instanceof HeatPipeBlockEntity;
        if (isPipe) {
            rejoinNetwork();
        } else {
            if (network != null) {
                recomputeHeat(network);
            }
        }
    }

    public void leaveNetwork() {
        if (level == null || level.isClientSide || network == null) return;

        // This position is dropped from the old network before the split check, so the remaining
        // members are flood-filled without it.
        HeatPipeNetwork old = network;
        old.removeMember(getBlockPos());
        network = null;

        // Example: for a line A-B-C with B removed, remaining is {A, C}; A's fill finds only {A}
        // and C's finds only {C}, giving two fresh networks.
        Set<BlockPos> remaining = new HashSet<>(old.getMembers());
        Set<BlockPos> visited = new HashSet<>();

        // The removed pipe may have split the network; rebuild one network per connected piece.
        for (BlockPos pos : remaining) {
            // Marking the start visited first means a position whose fill comes back empty is
            // still not tried again.
            if (!visited.add(pos)) continue;

            Set<BlockPos> component = collectComponentFrom(pos, remaining);
            // The fill is empty when the position no longer holds a HeatPipeBlock.
            if (component.isEmpty()) continue;

            visited.addAll(component);
            HeatPipeNetwork fresh = new HeatPipeNetwork();
            for (BlockPos member : component) {
                if (level.getBlockEntity(member) instanceof HeatPipeBlockEntity pipe) {
                    pipe.joinNetwork(fresh);
                }
            }
            recomputeHeat(fresh);
        }
    }

    public void rejoinNetwork() {
        if (level == null || level.isClientSide) return;

        // The flood fill includes this position, so the pipe always ends up in the group it
        // computes.
        Set<BlockPos> component = collectComponent(getBlockPos());
        if (component.isEmpty()) {
            component.add(getBlockPos());
        }

        // Reuse the largest existing network among the connected pipes.
        HeatPipeNetwork target = null;
        for (BlockPos pos : component) {
            if (level.getBlockEntity(pos) instanceof HeatPipeBlockEntity pipe) {
                // Keeping the largest network means most pipes keep their object; the networks of
                // the other pipes stop being referenced.
                if (target == null || pipe.network.size() > target.size()) {
                    target = pipe.network;
                }
            }
        }
        if (target == null) {
            target = new HeatPipeNetwork();
        }

        // Clearing first drops stale positions, so the network's members become exactly this
        // component; e.g. a size-3 and a size-1 group joined by this pipe reuse the size-3 object
        // and finish with 5 members.
        target.clearMembers();
        for (BlockPos pos : component) {
            if (level.getBlockEntity(pos) instanceof HeatPipeBlockEntity pipe) {
                pipe.joinNetwork(target);
            }
        }

        recomputeHeat(target);
    }

    private void joinNetwork(HeatPipeNetwork target) {
        this.network = target;
        this.network.addMember(getBlockPos());
    }

    /**
     * Sums the heat of each position touching the group from outside, writes it to the network,
     * then to each member's cache.
     */
    private void recomputeHeat(HeatPipeNetwork network) {
        if (level == null) return;

        // A set, so a source touching several pipes counts once: a KINDLED burner beside two pipes
        // adds 3, not 6.
        Set<BlockPos> sources = new HashSet<>();
        for (BlockPos member : network.getMembers()) {
            for (Direction dir : Direction.values()) {
                BlockPos neighbor = member.relative(dir);
                if (!network.getMembers().contains(neighbor)) {
                    sources.add(neighbor);
                }
            }
        }

        int total = 0;
        for (BlockPos source : sources) {
            total += HeatSources.getHeatValue(level, source);
        }

        network.setTotalHeat(total);

        // Each pipe's own cache is compared, so the boiler above is notified whenever the heat it
        // reads moves, even when a split or merge leaves the network's total as it was.
        for (BlockPos member : network.getMembers()) {
            if (level.getBlockEntity(member) instanceof HeatPipeBlockEntity pipe) {
                if (pipe.setCachedTotalHeat(total)) {
                    notifyDeviceAbove(member);
                }
            }
        }
    }

    /**
     * Only a fluid tank directly above the pipe is told to recompute its boiler temperature.
     */
    private void notifyDeviceAbove(BlockPos pipePos) {
        if (level.getBlockEntity(pipePos.above()) instanceof FluidTankBlockEntity tank) {
            tank.updateBoilerTemperature();
        }
    }

    /**
     * Breadth-first search over the six directions; the start is included even if it is not a pipe
     * block, and only HeatPipeBlock neighbours are added.
     */
    private Set<BlockPos> collectComponent(BlockPos start) {
        Set<BlockPos> result = new HashSet<>();
        Deque<BlockPos> queue = new ArrayDeque<>();
        result.add(start);
        queue.add(start);

        while (!queue.isEmpty()) {
            BlockPos current = queue.poll();
            for (Direction dir : Direction.values()) {
                BlockPos neighbor = current.relative(dir);
                if (result.contains(neighbor)) continue;

                if (level.getBlockState(neighbor).getBlock() instanceof HeatPipeBlock) {
                    result.add(neighbor);
                    queue.add(neighbor);
                }
            }
        }
        return result;
    }

    /**
     * Same search, limited to positions in allowed, and empty when the start is not allowed or is
     * not a pipe block.
     */
    private Set<BlockPos> collectComponentFrom(BlockPos start, Set<BlockPos> allowed) {
        Set<BlockPos> result = new HashSet<>();
        if (!allowed.contains(start)) return result;
        if (!(level.getBlockState(start).getBlock() instanceof HeatPipeBlock)) return result;

        Deque<BlockPos> queue = new ArrayDeque<>();
        result.add(start);
        queue.add(start);

        while (!queue.isEmpty()) {
            BlockPos current = queue.poll();
            for (Direction dir : Direction.values()) {
                BlockPos neighbor = current.relative(dir);
                if (result.contains(neighbor)) continue;
                if (!allowed.contains(neighbor)) continue;

                if (level.getBlockState(neighbor).getBlock() instanceof HeatPipeBlock) {
                    result.add(neighbor);
                    queue.add(neighbor);
                }
            }
        }
        return result;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt(TAG_HEAT, cachedTotalHeat);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // A tag without the key reads as 0.
        cachedTotalHeat = tag.getInt(TAG_HEAT);
    }

    public int getCachedTotalHeat() {
        return cachedTotalHeat;
    }

    @Override
    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        // Uses neither the cache nor the network object; it flood-fills and sums on each call.
        int heat = computeNetworkHeat();
        tooltip.add(Component.translatable("heatpipe.gui.heat_network")
                .withStyle(ChatFormatting.GRAY));
        tooltip.add(Component.translatable("heatpipe.gui.total_heat", heat)
                .withStyle(ChatFormatting.AQUA));
        return true;
    }

    /**
     * Repeats recomputeHeat's summing over a fresh flood fill, without writing any state.
     */
    private int computeNetworkHeat() {
        if (level == null) return 0;

        Set<BlockPos> members = collectComponent(getBlockPos());
        if (members.isEmpty()) members.add(getBlockPos());

        Set<BlockPos> sources = new HashSet<>();
        for (BlockPos member : members) {
            for (Direction dir : Direction.values()) {
                BlockPos neighbor = member.relative(dir);
                if (!members.contains(neighbor)) {
                    sources.add(neighbor);
                }
            }
        }

        int total = 0;
        for (BlockPos source : sources) {
            total += HeatSources.getHeatValue(level, source);
        }
        return total;
    }

    /**
     * Marks the entity dirty only when the value differs, and says whether it did.
     */
    private boolean setCachedTotalHeat(int heat) {
        if (this.cachedTotalHeat != heat) {
            this.cachedTotalHeat = heat;
            setChanged();
            return true;
        }
        return false;
    }

    /**
     * Returns 0 when no pipe entity is at the position.
     */
    public static int getNetworkHeatAt(Level level, BlockPos pos) {
        if (level.getBlockEntity(pos) instanceof HeatPipeBlockEntity pipe) {
            return pipe.getCachedTotalHeat();
        }
        return 0;
    }

    /**
     * Example: a cached total of 5 gives 5.0f, while 0 or a missing pipe gives -1.
     */
    public static float getHeatForBoiler(Level level, BlockPos pos, BlockState state) {
        if (level.getBlockEntity(pos) instanceof HeatPipeBlockEntity pipe) {
            int heat = pipe.getCachedTotalHeat();
            // -1 means the pipe provides no heat to the boiler
            return heat > 0 ? heat : -1;
        }
        return -1;
    }
}
