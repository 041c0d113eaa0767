// Curios stand-in.
package top.theillusivec4.curios.api;

public record SlotTypeMessage(String identifier, int size) {
    public static class Builder {
        final String identifier;
        int size = 1;
        public Builder(String identifier) { this.identifier = identifier; }
        public Builder size(int size) { this.size = size; return this; }
        public SlotTypeMessage build() { return new SlotTypeMessage(identifier, size); }
    }
}
