// Minecraft stand-in.
package net.minecraft;

public enum ChatFormatting {
    /**
     * Only two of Minecraft's formats are defined.
     */
    GREEN, RESET;
    public String toString() { return this == GREEN ? "\u00a7a" : "\u00a7r"; }
}
