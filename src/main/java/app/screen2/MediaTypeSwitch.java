/*
 * Maps system picker media type ordinals to switch case numbers, image to 1 and video to 2. The
 * table length follows the enum's runtime size, and a missing constant leaves its slot 0 rather
 * than aborting initialization.
 */
package app.screen2;

import com.zoho.desk.platform.proto.businessLogic.ZPSystemPickerConfig;

public abstract class MediaTypeSwitch {

   public static final int[] $SwitchMap$com$zoho$desk$platform$proto$businessLogic$ZPSystemPickerConfig$MediaType;


   // Maps enum ordinals to switch case numbers.
   static {
      int[] map = new int[ZPSystemPickerConfig.MediaType.values().length];
      try {
         map[ZPSystemPickerConfig.MediaType.image.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[ZPSystemPickerConfig.MediaType.video.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$zoho$desk$platform$proto$businessLogic$ZPSystemPickerConfig$MediaType = map;
   }
}
