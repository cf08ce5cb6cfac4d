package com.zoho.desk.conversation.carousel

import androidx.viewpager.widget.ViewPager
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.pojo.Message

/**
 * Case 0 expects a Message and rebinds the whole screen. Any other case expects a ChatLayout list
 * and only refreshes the done button.
 */
class CarouselMessageLambda(private val activity: ZDCarouselActivity,private val caseIndex:Int):Function1<Any?,Unit>   {


    override fun invoke(p1: Any?) {


        when(caseIndex){

            // message observer: rebinds the pager to the layouts of the activity's type
            0->{
                p1?.let {
                    activity.message = p1 as Message
                    var filterList = arrayListOf<Layout>()
                    var filterChatList = arrayListOf<ChatLayout>()
                    var index = 0
                    activity.adapter!!.let { adapter->
                        adapter.message = activity.message!!
                        // index counts every layout, not only matches, so each kept layout keeps
                        // the chat layout at the same position. For example, types [A, B, A] with
                        // activity type A keep layouts 0 and 2 and chat layouts 0 and 2.
                        // chatLayouts must be at least as long as layouts.
                        activity.message!!.layouts.forEach { layout ->
                            if (layout.type == activity.type) {
                                filterList.add(layout)
                                filterChatList.add(activity.message!!.chatLayouts.get(index))
                            }
                            index++
                        }
                        adapter.layouts = filterList
                        adapter.chatLayouts = filterChatList
                        // Both the registered pager observer and the observable are notified so
                        // every listener sees the new lists.
                        synchronized(adapter) {
                            adapter.dataSetObserver?.onChanged()
                        }
                        adapter.dataSetObservable.notifyChanged()
                    }

                    // This is posted to run on a later main-thread pass. UNSET_CODE means no
                    // position is stored, so the first page is shown.
                    activity.viewPager!!.postDelayed({
                        activity.viewPager!!.setCurrentItem((if(activity.currPosition == UNSET_CODE) {0} else activity.currPosition), false)
                        activity.updatePreviewViews()

                    }, 1)

                    activity.viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                        override fun onPageSelected(position: Int) {
                            activity.currPosition = position
                            // The position is saved only when preferences exist. If preferences is
                            // null, nothing is stored.
                            activity.preferences?.edit()?.putInt(
                                "ZD_LAST_CAROUSEL_POS",
                                activity.currPosition
                            )?.apply()
                            // The counter is 1-based, so position 0 of 5 layouts shows "1/5".
                            activity.pager!!.setText("" + (activity.currPosition + 1) + "/" + activity.adapter!!.layouts?.size)
                            activity.updatePreviewViews()
                        }

                        override fun onPageScrollStateChanged(state: Int) {}
                    })

                    // Done and cancel both call update before finishing. Back finishes without
                    // updating.
                    activity.doneButton!!.setOnClickListener {
                        activity.update()
                        activity.finish()
                    }
                    activity.cancelButton!!.setOnClickListener {
                        activity.update()
                        activity.finish()
                    }
                    activity.backButton!!.setOnClickListener{
                        activity.finish()
                    }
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
