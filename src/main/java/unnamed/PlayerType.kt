package unnamed

/**
 * The player implementations a build can use; a build names its own by ordinal.
 */
enum class PlayerType {
    AD_SWIZZ,
    EXO,
    TRITON
}
