/*
 * Acts as a one-argument callback whose behaviour is picked by the case index given at
 * construction. Case 0 takes a Message, keeps only the layouts of the activity's type, gives the
 * filtered lists to the activity's adapter, moves the pager to the stored position and wires the
 * page and button listeners. Any other case only refreshes the done button. A case-0 call needs
 * the activity's adapter, pager and buttons already set, since each is force-unwrapped.
 */
package com.zoho.desk.conversation.carousel

import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.pojo.Message
import kotlin.jvm.functions.Function1

class CarouselMessageLambda(private val activity: ZDCarouselActivity,private val caseIndex:Int):Function1<Any?,Unit>   {


    override fun invoke(p1: Any?) {


        when(caseIndex){

            // message observer: rebinds the pager to the layouts of the activity's type
            0->{
                // A null value is ignored; any other value must be a Message or the cast throws.
                p1?.let {
                    activity.message = p1 as Message
                    var filterList = arrayListOf<Layout>()
                    var filterChatList = arrayListOf<ChatLayout>()
                    var index = 0
                    activity.adapter!!.let { adapter->
                        adapter.message = activity.message!!
                        activity.message!!.layouts.forEach { layout ->
                            if (layout.type == activity.type) {
                                filterList.add(layout)
                                // chatLayouts is read at the same index as layouts, so the two
                                // lists must line up and chatLayouts must be at least as long:
                                // with layout types [A, B, A] and activity type A, indexes 0 and 2
                                // are kept in both lists.
                                filterChatList.add(activity.message!!.chatLayouts.get(index))
                            }
                            index++
                        }
                        adapter.layouts = filterList
                        adapter.chatLayouts = filterChatList
                        // The pager redraws with the new lists.
                        adapter.notifyDataSetChanged()
                    }

                    // Posted so the page change runs on a later pass of the view's message queue,
                    // after the adapter change above; an unset position falls back to page 0, and
                    // false skips the scroll animation.
                    activity.viewPager!!.postDelayed({
                        activity.viewPager!!.setCurrentItem((if(activity.position == ZDCarouselActivity.UNSET_CODE) {0} else activity.position), false)

                    }, 1)

                    activity.viewPager!!.addOnPageChangeListener(CarouselPageListener(activity))

                    // Done returns the selection; cancel and back finish (each selection is stored
                    // as it is made).
                    activity.doneButton!!.setOnClickListener(ZDCarouselClickListener(activity, 0))
                    activity.cancelButton!!.setOnClickListener(ZDCarouselClickListener(activity, 1))
                    activity.backButton!!.setOnClickListener(ZDCarouselClickListener(activity, 2))
                    activity.updateDoneButton()
                }
            }

            else->{
                val toUpdate = p1 as ArrayList<ChatLayout>
                    activity.updateDoneButton()
                }

        }

    }


}
