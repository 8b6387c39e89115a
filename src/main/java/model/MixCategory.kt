/*
 * Saved by constant name in the mixes table, so the names must stay stable.
 */
package model

/**
 * The kind of a mix; mixes the user makes are Others.
 */
enum class MixCategory {
    Sleep,
    Relax,
    Focus,
    Others,
}
