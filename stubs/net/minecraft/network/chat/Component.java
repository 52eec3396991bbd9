// Stand-in for Minecraft's chat Component.
package net.minecraft.network.chat;

import java.util.List;

import net.minecraft.ChatFormatting;

public record Component(String key, List<Object> args, ChatFormatting style) {

    public static Component translatable(String key, Object... args) {
        return new Component(key, List.of(args), null);
    }

    public Component withStyle(ChatFormatting style) {
        // Minecraft restyles the component in place; this stub returns a copy.
        return new Component(key, args, style);
    }
}
