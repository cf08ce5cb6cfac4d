package activity

import kotlin.random.Random

/**
 * Generates a random request code no lower than 0x10000.
 */
object RequestCodeGenerator : () -> Int {

    override fun invoke(): Int {
        // nextInt gives 0..0x7ffeffff, so results span 0x10000..0x7fffffff and never overflow Int.
        return Random.nextInt(0x7fff0000) + 0x10000
    }
}
