package adtree

import java.util.concurrent.Phaser

/**
 * The phaser every fetch of a wrapper tree registers on; when the last fetch has arrived it runs
 * the tree's finish action, whose result says whether the phaser terminates.
 */
class MainPhaser(private val onFinished: () -> Boolean) : Phaser() {
    override fun onAdvance(phase: Int, registeredParties: Int): Boolean = onFinished()
}
