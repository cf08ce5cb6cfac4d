// Stand-in for the Google Maps renderer that Google Play services loads into an app at run time (the maps
// module behind play-services-maps' MapView, SupportMapFragment and GoogleMap), which Robolectric lacks: a MapView
// or a SupportMapFragment gets a plain view and its map at once; the map keeps the markers, circles and polylines added to it and the marker,
// circle and polyline click listeners and the map's own click and long-click listeners set on it, and a test
// can click one (or the map) as a user would. A marker's info
// window is the view its info-window adapter gives (kept for a test to read and click). The map keeps its type, its
// my-location layer and the UI settings set on it. Every other renderer call does nothing.
// install() puts it where play-services-maps caches its renderer.
package maps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public final class MapRendererStandIn {

    /** A marker the map holds. */
    public static final class StandInMarker {
        public final MarkerOptions options;
        public LatLng position;
        public Object tag;
        public boolean removed;
        final Object delegate;

        StandInMarker(MarkerOptions options) {
            this.options = options;
            this.position = options.getPosition();
            this.delegate = proxy(loadClass("com.google.android.gms.internal.maps.zzah"), (p, m, a) -> {
                switch (m.getName()) {
                    case "zzj": return position;               // getPosition
                    case "zzw": position = (LatLng) a[0]; return null; // setPosition
                    case "zzo": removed = true; return null;  // remove
                    case "zzE": return a[0] == p;              // equalsRemote
                    case "zzg": return System.identityHashCode(this); // hashCodeRemote
                    case "zzi": return ObjectWrapper.wrap(tag); // getTag
                    case "zzz": tag = ObjectWrapper.unwrap((IObjectWrapper) a[0]); return null; // setTag
                    case "zzD": showInfoWindow(this); return null;                // showInfoWindow
                    case "zzn": if (infoWindowMarker == this) infoWindowMarker = null; return null; // hideInfoWindow
                    case "zzH": return infoWindowMarker == this;                 // isInfoWindowShown
                    default: return null;
                }
            });
        }
    }

    /** A circle the map holds. */
    public static final class StandInCircle {
        public LatLng center;
        public double radius;
        public boolean clickable;
        public boolean visible = true;
        public boolean removed;
        final Object delegate;

        StandInCircle(CircleOptions options) {
            this.center = options.getCenter();
            this.radius = options.getRadius();
            this.delegate = proxy(loadClass("com.google.android.gms.internal.maps.zzl"), (p, m, a) -> {
                switch (m.getName()) {
                    case "zzk": return center;                          // getCenter
                    case "zzo": center = (LatLng) a[0]; return null;    // setCenter
                    case "zzr": radius = (Double) a[0]; return null;    // setRadius
                    case "zzp": clickable = (Boolean) a[0]; return null; // setClickable
                    case "zzw": visible = (Boolean) a[0]; return null;  // setVisible
                    case "zzn": removed = true; return null;            // remove
                    case "zzy": return a[0] == p;                       // equalsRemote
                    case "zzi": return System.identityHashCode(this);   // hashCodeRemote
                    default: return defaultValue(m);
                }
            });
        }
    }

    /** A polyline the map holds. */
    public static final class StandInPolyline {
        public List<LatLng> points;
        public boolean removed;
        final Object delegate;

        @SuppressWarnings("unchecked")
        StandInPolyline(PolylineOptions options) {
            this.points = new ArrayList<>(options.getPoints());
            this.delegate = proxy(loadClass("com.google.android.gms.internal.maps.zzap"), (p, m, a) -> {
                switch (m.getName()) {
                    case "zzn": return points;                                       // getPoints
                    case "zzw": points = new ArrayList<>((List<LatLng>) a[0]); return null; // setPoints
                    case "zzp": removed = true; return null;                         // remove
                    case "zzD": return a[0] == p;                                    // equalsRemote
                    case "zzh": return System.identityHashCode(this);                // hashCodeRemote
                    default: return defaultValue(m);
                }
            });
        }
    }

    /** The circles and polylines added to the last map handed out, in the order they were added. */
    public static final List<StandInCircle> circles = new ArrayList<>();
    public static final List<StandInPolyline> polylines = new ArrayList<>();
    private static Object circleClickListener;

    /** The markers added to the last map handed out, in the order they were added. */
    public static final List<StandInMarker> markers = new ArrayList<>();
    /** The durations of the camera animations the map was asked for (-1: its own), each finished at once. */
    public static final List<Integer> cameraAnimations = new ArrayList<>();
    private static Object markerClickListener;
    private static Object infoWindowAdapter;
    private static Object infoWindowClickListener;
    private static Object mapClickListener;
    private static Object mapLongClickListener;
    /** The last map's type, its my-location layer, and its UI settings set so far by name (e.g. "setCompassEnabled"). */
    public static int mapType = 1;
    public static boolean myLocationEnabled;
    public static final java.util.Map<String, Boolean> uiSettings = new java.util.HashMap<>();
    /** The info window shown (the view the adapter gave) and its marker; null when none is shown. */
    public static View infoWindow;
    public static StandInMarker infoWindowMarker;

    private MapRendererStandIn() {}

    /** Makes play-services-maps use this renderer (its cached creator). */
    public static void install() {
        markers.clear();
        cameraAnimations.clear();
        markerClickListener = null;
        circleClickListener = null;
        infoWindowAdapter = null;
        infoWindowClickListener = null;
        mapClickListener = null;
        mapLongClickListener = null;
        infoWindow = null;
        infoWindowMarker = null;
        try {
            Field creator = loadClass("com.google.android.gms.maps.internal.zzcc").getDeclaredField("zzc");
            creator.setAccessible(true);
            creator.set(null, proxy(loadClass("com.google.android.gms.maps.internal.zzf"), (p, m, a) -> {
                // newMapViewDelegate(context wrapper, options)
                if (m.getName().equals("zzg")) return mapViewDelegate((Context) ObjectWrapper.unwrap((IObjectWrapper) a[0]));
                // newMapFragmentDelegate(activity wrapper): a SupportMapFragment's
                if (m.getName().equals("zzf")) return mapFragmentDelegate();
                return defaultValue(m);
            }));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts play-services-maps back to loading its renderer (which Robolectric lacks), for the tests after. */
    public static void uninstall() {
        try {
            Field creator = loadClass("com.google.android.gms.maps.internal.zzcc").getDeclaredField("zzc");
            creator.setAccessible(true);
            creator.set(null, null);
            // and unset what the maps initializer took from it
            String[][] fields = {{"com.google.android.gms.maps.MapsInitializer", "zzb"}, {"com.google.android.gms.maps.MapsInitializer", "zzc"},
                {"com.google.android.gms.maps.CameraUpdateFactory", "zza"}, {"com.google.android.gms.maps.model.BitmapDescriptorFactory", "zza"}};
            for (String[] field : fields) {
                Field f = loadClass(field[0]).getDeclaredField(field[1]);
                f.setAccessible(true);
                f.set(null, f.getType() == boolean.class ? Boolean.FALSE : null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The markers still on the map. */
    public static List<StandInMarker> shownMarkers() {
        List<StandInMarker> shown = new ArrayList<>();
        for (StandInMarker marker : markers) if (!marker.removed) shown.add(marker);
        return shown;
    }

    /** The circles still on the map. */
    public static List<StandInCircle> shownCircles() {
        List<StandInCircle> shown = new ArrayList<>();
        for (StandInCircle circle : circles) if (!circle.removed) shown.add(circle);
        return shown;
    }

    /** The polylines still on the map. */
    public static List<StandInPolyline> shownPolylines() {
        List<StandInPolyline> shown = new ArrayList<>();
        for (StandInPolyline polyline : polylines) if (!polyline.removed) shown.add(polyline);
        return shown;
    }

    /** A user's tap on a circle: the map's circle-click listener gets it (the map hands it only clickable ones). */
    public static void click(StandInCircle circle) {
        if (circleClickListener == null || !circle.clickable) return;
        try {
            loadClass("com.google.android.gms.maps.internal.zzx").getMethod("zzb", loadClass("com.google.android.gms.internal.maps.zzl"))
                .invoke(circleClickListener, circle.delegate);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A user's tap on a marker: the map's marker-click listener gets it; unless it takes the tap, the marker's info window shows. */
    public static boolean click(StandInMarker marker) {
        boolean consumed = false;
        if (markerClickListener != null) {
            try {
                Method onClick = loadClass("com.google.android.gms.maps.internal.zzav").getMethod("zzb", loadClass("com.google.android.gms.internal.maps.zzah"));
                consumed = (Boolean) onClick.invoke(markerClickListener, marker.delegate);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        if (!consumed) showInfoWindow(marker);
        return consumed;
    }

    /** A user's tap on the info window shown: the map's info-window-click listener gets its marker. */
    public static void clickInfoWindow() {
        if (infoWindowClickListener == null || infoWindowMarker == null) return;
        try {
            loadClass("com.google.android.gms.maps.internal.zzad").getMethod("zzb", loadClass("com.google.android.gms.internal.maps.zzah"))
                .invoke(infoWindowClickListener, infoWindowMarker.delegate);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A user's tap (or, long, a long press) on the map at a point: the map's click (or long-click) listener gets it. */
    public static void clickMap(LatLng point, boolean longPress) {
        Object listener = longPress ? mapLongClickListener : mapClickListener;
        if (listener == null) return;
        try {
            loadClass(longPress ? "com.google.android.gms.maps.internal.zzar" : "com.google.android.gms.maps.internal.zzan")
                .getMethod("zzb", LatLng.class).invoke(listener, point);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Shows a marker's info window: the adapter's window, else its contents (nothing without an adapter or a view). */
    private static void showInfoWindow(StandInMarker marker) {
        if (infoWindowAdapter == null) return;
        try {
            Class<?> adapter = loadClass("com.google.android.gms.maps.internal.zzi");
            Class<?> markerType = loadClass("com.google.android.gms.internal.maps.zzah");
            Object view = ObjectWrapper.unwrap((IObjectWrapper) adapter.getMethod("zzc", markerType).invoke(infoWindowAdapter, marker.delegate));
            if (view == null) view = ObjectWrapper.unwrap((IObjectWrapper) adapter.getMethod("zzb", markerType).invoke(infoWindowAdapter, marker.delegate));
            if (view == null) return;
            infoWindow = (View) view;
            infoWindowMarker = marker;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object mapViewDelegate(Context context) {
        FrameLayout view = new FrameLayout(context);
        Object map = mapDelegate();
        return proxy(loadClass("com.google.android.gms.maps.internal.IMapViewDelegate"), (p, m, a) -> {
            switch (m.getName()) {
                case "getView": return ObjectWrapper.wrap(view);
                case "getMap": return map;
                case "getMapAsync":
                    // the map is ready at once
                    loadClass("com.google.android.gms.maps.internal.zzat").getMethod("zzb", loadClass("com.google.android.gms.maps.internal.IGoogleMapDelegate")).invoke(a[0], map);
                    return null;
                default: return defaultValue(m);
            }
        });
    }

    private static Object mapFragmentDelegate() {
        Object map = mapDelegate();
        return proxy(loadClass("com.google.android.gms.maps.internal.IMapFragmentDelegate"), (p, m, a) -> {
            switch (m.getName()) {
                // onCreateView(inflater wrapper, container wrapper, state)
                case "onCreateView": return ObjectWrapper.wrap(new FrameLayout(((LayoutInflater) ObjectWrapper.unwrap((IObjectWrapper) a[0])).getContext()));
                case "getMap": return map;
                case "isReady": return true;
                case "getMapAsync":
                    // the map is ready at once
                    loadClass("com.google.android.gms.maps.internal.zzat").getMethod("zzb", loadClass("com.google.android.gms.maps.internal.IGoogleMapDelegate")).invoke(a[0], map);
                    return null;
                default: return defaultValue(m);
            }
        });
    }

    private static Object mapDelegate() {
        markers.clear();
        circles.clear();
        polylines.clear();
        mapType = 1;
        myLocationEnabled = false;
        uiSettings.clear();
        Object settings = proxy(loadClass("com.google.android.gms.maps.internal.IUiSettingsDelegate"), (p, m, a) -> {
            if (m.getName().startsWith("set")) uiSettings.put(m.getName(), (Boolean) a[0]);
            else if (m.getName().startsWith("is")) return uiSettings.getOrDefault(m.getName().replaceFirst("is", "set"), false);
            return null;
        });
        return proxy(loadClass("com.google.android.gms.maps.internal.IGoogleMapDelegate"), (p, m, a) -> {
            switch (m.getName()) {
                case "addMarker": {
                    StandInMarker marker = new StandInMarker((MarkerOptions) a[0]);
                    markers.add(marker);
                    return marker.delegate;
                }
                case "addCircle": {
                    StandInCircle circle = new StandInCircle((CircleOptions) a[0]);
                    circles.add(circle);
                    return circle.delegate;
                }
                case "addPolyline": {
                    StandInPolyline polyline = new StandInPolyline((PolylineOptions) a[0]);
                    polylines.add(polyline);
                    return polyline.delegate;
                }
                case "setOnMarkerClickListener": markerClickListener = a[0]; return null;
                case "setOnCircleClickListener": circleClickListener = a[0]; return null;
                case "setOnMapClickListener": mapClickListener = a[0]; return null;
                case "setOnMapLongClickListener": mapLongClickListener = a[0]; return null;
                case "setInfoWindowAdapter": infoWindowAdapter = a[0]; return null;
                case "setMapType": mapType = (Integer) a[0]; return null;
                case "getMapType": return mapType;
                case "setMyLocationEnabled": myLocationEnabled = (Boolean) a[0]; return null;
                case "isMyLocationEnabled": return myLocationEnabled;
                case "getUiSettings": return settings;
                case "setOnInfoWindowClickListener": infoWindowClickListener = a[0]; return null;
                case "animateCameraWithCallback": return finish(-1, a[1]);
                case "animateCameraWithDurationAndCallback": return finish((Integer) a[1], a[2]);
                case "clear":
                    for (StandInMarker marker : markers) marker.removed = true;
                    for (StandInCircle circle : circles) circle.removed = true;
                    for (StandInPolyline polyline : polylines) polyline.removed = true;
                    return null;
                default: return defaultValue(m);
            }
        });
    }

    /** Records a camera animation and finishes it (its callback's onFinish). */
    private static Object finish(int duration, Object callback) throws ReflectiveOperationException {
        cameraAnimations.add(duration);
        if (callback != null) loadClass("com.google.android.gms.maps.internal.zzd").getMethod("zzc").invoke(callback);
        return null;
    }

    /** What an unused renderer call gives: nothing, zero, false, or a renderer object of the same kind. */
    private static Object defaultValue(Method m) {
        Class<?> type = m.getReturnType();
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type.isInterface() && type.getName().startsWith("com.google.android.gms.")) {
            return proxy(type, (p, m2, a2) -> defaultValue(m2));
        }
        return null;
    }

    private static Object proxy(Class<?> type, InvocationHandler handler) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            switch (m.getName()) {
                case "equals": if (m.getParameterCount() == 1 && m.getParameterTypes()[0] == Object.class) return p == a[0]; break;
                case "hashCode": if (m.getParameterCount() == 0) return System.identityHashCode(p); break;
                case "toString": if (m.getParameterCount() == 0) return type.getSimpleName() + " stand-in"; break;
                case "asBinder": return null;
            }
            return handler.invoke(p, m, a);
        });
    }

    private static Class<?> loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
