/*
 * Declares hooks for attaching, detaching and releasing a map; callers decide when each one runs.
 */
package app.map;

public interface MapLifecycleCallbacks {

   void onAttach();

   void onDetach();

   void onRelease();
}
