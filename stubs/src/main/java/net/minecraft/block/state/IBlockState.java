// Stand-in for Minecraft's IBlockState: a block's state; the mod only passes it on.
package net.minecraft.block.state;

public interface IBlockState {
}
