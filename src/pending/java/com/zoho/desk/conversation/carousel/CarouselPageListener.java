package com.zoho.desk.conversation.carousel;

public final class CarouselPageListener
  implements i2.f_2
{
  public final ZDCarouselActivity activity;
  
  public CarouselPageListener(ZDCarouselActivity carouselActivity)
  {
    activity = carouselActivity;
  }
  
  @Override
  public final void a(int state) {}
  
  @Override
  public final void c(int position, float offset) {}
  
  /**
   * Stores the position in the view model's page LiveData and on the activity. a and c ignore
   * their calls.
   */
  @Override
  public final void b(int position)
  {
    ((CarouselViewModel)activity.chatViewModelLazy.getValue()).pageLiveData.k(position);
    activity.position = position;
  }
}
