package model

/**
 * The kind of a mix; mixes the user makes are Others.
 */
enum class EventType {
    Sleep,
    Relax,
    Focus,
    Others,
}
