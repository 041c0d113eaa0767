package net.welnevel.somnium.core.ability;

/**
 * INSTANT: once when used. PASSIVE: every tick while on.
 */
public enum ActivationType {
    INSTANT,
    PASSIVE
}
