/*
 * Declares the CBFunction alias and an indexed callback class whose companion holds six prebuilt
 * instances, ZERO through FIVE, for any place that expects a no-argument Unit function.
 */
package com.zoho.desk.asap.asap_community.databinders

typealias CBFunction = () -> Unit

/*
Shared no-op callbacks, one instance per index.
 */
class EmptyUnitCallback(val index: Int) : CBFunction {

    companion object {

        @JvmStatic
        val ZERO = EmptyUnitCallback(0)

        @JvmStatic
        val ONE = EmptyUnitCallback(1)

        @JvmStatic
        val TWO = EmptyUnitCallback(2)

        @JvmStatic
        val THREE = EmptyUnitCallback(3)

        @JvmStatic
        val FOUR = EmptyUnitCallback(4)

        @JvmStatic
        val FIVE = EmptyUnitCallback(5)

    }

    /**
     * Every branch is empty and there is no else branch, so invoke has no effect for any index,
     * including 5.
     */
    override fun invoke() {
        when (index) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {}
        }
    }


}
