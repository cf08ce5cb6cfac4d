package com.zoho.desk.conversation.carousel;

import androidx.viewpager.widget.ViewPager;

public final class CarouselPageListener
  implements ViewPager.OnPageChangeListener
{
  public final ZDCarouselActivity activity;
  
  public CarouselPageListener(ZDCarouselActivity carouselActivity)
  {
    activity = carouselActivity;
  }
  
  @Override
  public final void onPageScrollStateChanged(int state) {}
  
  @Override
  public final void onPageScrolled(int position, float offset, int offsetPixels) {}
  
  /**
   * Stores the position in the view model's page LiveData and on the activity. The other two
   * callbacks ignore their calls.
   */
  @Override
  public final void onPageSelected(int position)
  {
    activity.chatViewModelLazy.getValue().getPageLiveData().setValue(position);
    activity.position = position;
  }
}
