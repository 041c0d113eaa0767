// Minecraft stand-in.
package net.minecraft;

public enum ChatFormatting {
    GREEN("\u00a7a"), RESET("\u00a7r");
    final String code;
    ChatFormatting(String code) { this.code = code; }
    public String toString() { return code; }
}
