package selection

import com.zoho.desk.conversation.pojo.ChatLayout

object FabGroupBase {

    /**
     * Options pair with chat layouts by position; counts the pairs whose chat layout is selected.
     */
    @JvmStatic
    fun getSelectedCount(options: List<*>, chatLayouts: List<*>): Int =
        options.zip(chatLayouts).count { (it.second as ChatLayout).isSelected }
}
