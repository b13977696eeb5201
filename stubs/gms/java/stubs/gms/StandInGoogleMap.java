// Stand-in for the Google Maps renderer of Google Play services (not the real map): under
// Robolectric there are no Play services, so no map ever reaches getMapAsync. This gives the app a
// real GoogleMap object over a plain delegate that keeps what the app sets on it (markers, camera,
// map type, listeners, info window adapter) and lets a test tap a marker, its info window or the map
// (a touch on a MapView's surface taps the map at the touched point).
package stubs.gms;

import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * One map per host (a SupportMapFragment or a MapView). The delegate interfaces of the maps library
 * are answered by java.lang.reflect.Proxy; the library's own GoogleMap, Marker, UiSettings,
 * CameraUpdateFactory and BitmapDescriptorFactory wrap them. Listener objects the library hands
 * over are its own wrappers around the app's listeners, so tapping calls them as the renderer would.
 */
public final class StandInGoogleMap {
    private static final Map<Object, StandInGoogleMap> MAPS = Collections.synchronizedMap(new WeakHashMap<>());
    private static boolean factoriesReady;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final GoogleMap googleMap;
    private final List<StandInMarker> markers = new ArrayList<>();
    private final Map<String, Object> listeners = new HashMap<>();
    private final Map<String, Boolean> uiSettings = new HashMap<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private int mapType = GoogleMap.MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private Object infoWindowAdapter;
    private StandInMarker infoWindowMarker;
    private View infoWindow;
    private int nextMarkerId;

    private StandInGoogleMap() {
        initFactories();
        googleMap = new GoogleMap(proxy(IGoogleMapDelegate.class, this::onMap));
    }

    /** The map of a SupportMapFragment or MapView (made on first use). */
    public static StandInGoogleMap of(Object host) {
        synchronized (MAPS) {
            StandInGoogleMap map = MAPS.get(host);
            if (map == null) {
                map = new StandInGoogleMap();
                MAPS.put(host, map);
            }
            return map;
        }
    }

    /** Hands the map to the callback on the main thread, as getMapAsync does once the map exists. */
    public void deliver(OnMapReadyCallback callback) {
        main.post(() -> callback.onMapReady(googleMap));
    }

    public GoogleMap googleMap() {
        return googleMap;
    }

    /** The markers on the map now, in the order they were added. */
    public List<Marker> markers() {
        List<Marker> out = new ArrayList<>();
        for (StandInMarker m : markers) {
            out.add(new Marker(m.delegate));
        }
        return out;
    }

    /** The marker with that title, else the first whose title starts with it; null when none. */
    public Marker marker(String title) {
        Marker found = null;
        for (Marker m : markers()) {
            if (title.equals(m.getTitle())) {
                return m;
            }
            if (found == null && m.getTitle() != null && m.getTitle().startsWith(title)) {
                found = m;
            }
        }
        return found;
    }

    public CameraPosition cameraPosition() {
        return camera;
    }

    public int mapType() {
        return mapType;
    }

    /** The view the info window adapter gave for the marker whose window is open, or null. */
    public View infoWindow() {
        return infoWindowMarker == null ? null : infoWindow;
    }

    /** A tap on a marker: the marker click listener, else the default (open its window, center on it). */
    public void tapMarker(Marker marker) {
        StandInMarker m = find(marker);
        Object l = listeners.get("setOnMarkerClickListener");
        if (l != null && Boolean.TRUE.equals(call(l, "zzb", m.delegate))) {
            return;
        }
        m.showInfoWindow();
        camera = new CameraPosition(m.position, camera.zoom, camera.tilt, camera.bearing);
    }

    /** A tap on the open info window of the marker. */
    public void tapInfoWindow(Marker marker) {
        Object l = listeners.get("setOnInfoWindowClickListener");
        if (l != null) {
            call(l, "zzb", find(marker).delegate);
        }
    }

    /** A tap on the map away from markers. */
    public void tapMap(LatLng point) {
        if (infoWindowMarker != null) {
            infoWindowMarker = null;
        }
        Object l = listeners.get("setOnMapClickListener");
        if (l != null) {
            call(l, "zzb", point);
        }
    }

    /**
     * A tap on the map's surface at a point (pixels from its top left): a tap on the map at the
     * place under it, as the renderer projects it (Web Mercator, 256 dp tiles at zoom 0, the
     * camera's target in the middle of the surface).
     */
    public void tapAt(View surface, float x, float y) {
        double world = 256 * Math.pow(2, camera.zoom) * surface.getResources().getDisplayMetrics().density;
        double sin = Math.sin(Math.toRadians(camera.target.latitude));
        double px = (camera.target.longitude + 180) / 360 * world + x - surface.getWidth() / 2.0;
        double py = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world + y - surface.getHeight() / 2.0;
        tapMap(new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * py / world)))), px / world * 360 - 180));
    }

    /** Routes single taps on a host's map surface to tapAt of the host's map. */
    public static void takeTaps(View surface, Object host) {
        GestureDetector taps = new GestureDetector(surface.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                of(host).tapAt(surface, e.getX(), e.getY());
                return true;
            }
        });
        surface.setOnTouchListener((v, e) -> taps.onTouchEvent(e));
    }

    private StandInMarker find(Marker marker) {
        for (StandInMarker m : markers) {
            if (new Marker(m.delegate).equals(marker)) {
                return m;
            }
        }
        throw new IllegalArgumentException("not a marker of this map: " + marker);
    }

    // --- the map delegate -------------------------------------------------------------------

    private Object onMap(Method method, Object[] args) {
        String name = method.getName();
        switch (name) {
            case "getMapType":
                return mapType;
            case "setMapType":
                mapType = (Integer) args[0];
                return null;
            case "getCameraPosition":
                return camera;
            case "moveCamera":
            case "animateCamera":
                camera = move((IObjectWrapper) args[0]);
                return null;
            case "animateCameraWithCallback":
            case "animateCameraWithDurationAndCallback":
                camera = move((IObjectWrapper) args[0]);
                Object done = args[args.length - 1];
                if (done != null) {
                    call(done, "zzb");
                }
                return null;
            case "clear":
                markers.clear();
                infoWindowMarker = null;
                return null;
            case "addMarker":
                StandInMarker marker = new StandInMarker((MarkerOptions) args[0]);
                markers.add(marker);
                return marker.delegate;
            case "setInfoWindowAdapter":
                infoWindowAdapter = args[0];
                return null;
            case "setOnMapLoadedCallback":
                listeners.put(name, args[0]);
                if (args[0] != null) {
                    // The map has nothing to load, so it counts as loaded once the app asks.
                    final Object loaded = args[0];
                    main.post(() -> {
                        if (listeners.get("setOnMapLoadedCallback") == loaded) {
                            call(loaded, "zzb");
                        }
                    });
                }
                return null;
            case "getUiSettings":
                return proxy(IUiSettingsDelegate.class, this::onUiSettings);
            case "isMyLocationEnabled":
                return myLocationEnabled;
            case "setMyLocationEnabled":
                myLocationEnabled = (Boolean) args[0];
                return null;
            case "getMaxZoomLevel":
                return 21f;
            case "getMinZoomLevel":
                return 2f;
            case "setMapStyle":
                return true;
            default:
                if (name.startsWith("setOn")) {
                    listeners.put(name, args[0]);
                    return null;
                }
                return defaultValue(method.getReturnType());
        }
    }

    private Object onUiSettings(Method method, Object[] args) {
        String name = method.getName();
        if (name.startsWith("set") && args != null && args.length == 1) {
            String key = name.substring(3);
            if (key.equals("AllGesturesEnabled")) {
                for (String g : new String[]{"ScrollGesturesEnabled", "ZoomGesturesEnabled", "TiltGesturesEnabled", "RotateGesturesEnabled"}) {
                    uiSettings.put(g, (Boolean) args[0]);
                }
            }
            uiSettings.put(key, (Boolean) args[0]);
            return null;
        }
        if (name.startsWith("is")) {
            Boolean b = uiSettings.get(name.substring(2));
            return b == null || b;
        }
        return defaultValue(method.getReturnType());
    }

    /** Applies a camera update made by the CameraUpdateFactory stand-in below. */
    private CameraPosition move(IObjectWrapper update) {
        Object[] u = (Object[]) ObjectWrapper.unwrap(update);
        String kind = (String) u[0];
        switch (kind) {
            case "newCameraPosition":
                return (CameraPosition) u[1];
            case "newLatLng":
                return new CameraPosition((LatLng) u[1], camera.zoom, camera.tilt, camera.bearing);
            case "newLatLngZoom":
                return new CameraPosition((LatLng) u[1], (Float) u[2], camera.tilt, camera.bearing);
            case "newLatLngBounds":
            case "newLatLngBoundsWithSize":
                LatLngBounds b = (LatLngBounds) u[1];
                double lat = Math.max(b.northeast.latitude - b.southwest.latitude, 1e-6);
                double lng = Math.max(b.northeast.longitude - b.southwest.longitude, 1e-6);
                // The zoom at which the larger span fills a 256-pixel world tile.
                float zoom = (float) Math.min(21, Math.log(360.0 / Math.max(lat, lng)) / Math.log(2));
                return new CameraPosition(b.getCenter(), zoom, camera.tilt, camera.bearing);
            case "zoomIn":
                return new CameraPosition(camera.target, camera.zoom + 1, camera.tilt, camera.bearing);
            case "zoomOut":
                return new CameraPosition(camera.target, camera.zoom - 1, camera.tilt, camera.bearing);
            case "zoomTo":
                return new CameraPosition(camera.target, (Float) u[1], camera.tilt, camera.bearing);
            case "zoomBy":
            case "zoomByWithFocus":
                return new CameraPosition(camera.target, camera.zoom + (Float) u[1], camera.tilt, camera.bearing);
            default:
                // scrollBy moves by pixels; without a screen there is nothing to move.
                return camera;
        }
    }

    // --- markers ------------------------------------------------------------------------------

    /** Marker state; the library's Marker calls the obfuscated delegate methods named below. */
    private final class StandInMarker {
        final String id = "m" + (nextMarkerId++);
        final zzx delegate;
        LatLng position;
        String title;
        String snippet;
        Object icon;
        Object tag;
        boolean visible;
        boolean draggable;
        float alpha;
        float zIndex;
        float rotation;
        boolean flat;

        StandInMarker(MarkerOptions o) {
            position = o.getPosition();
            title = o.getTitle();
            snippet = o.getSnippet();
            icon = o.getIcon() == null ? null : ObjectWrapper.unwrap(o.getIcon().zza());
            visible = o.isVisible();
            draggable = o.isDraggable();
            alpha = o.getAlpha();
            zIndex = o.getZIndex();
            rotation = o.getRotation();
            flat = o.isFlat();
            delegate = proxy(zzx.class, this::onMarker);
        }

        void showInfoWindow() {
            infoWindowMarker = this;
            infoWindow = null;
            if (infoWindowAdapter != null) {
                // getInfoWindow first; when it gives no view the default frame asks getInfoContents.
                infoWindow = (View) ObjectWrapper.unwrap((IObjectWrapper) call(infoWindowAdapter, "zzc", delegate));
                if (infoWindow == null) {
                    infoWindow = (View) ObjectWrapper.unwrap((IObjectWrapper) call(infoWindowAdapter, "zzb", delegate));
                }
            }
        }

        private Object onMarker(Method method, Object[] args) {
            switch (method.getName()) {
                case "zzd": return alpha;
                case "zze": return rotation;
                case "zzf": return zIndex;
                case "zzg": return System.identityHashCode(this);
                case "zzh": return ObjectWrapper.wrap(tag);
                case "zzi": return position;
                case "zzj": return id;
                case "zzk": return snippet;
                case "zzl": return title;
                case "zzm": if (infoWindowMarker == this) infoWindowMarker = null; return null;
                case "zzn": markers.remove(this); if (infoWindowMarker == this) infoWindowMarker = null; return null;
                case "zzo": alpha = (Float) args[0]; return null;
                case "zzq": draggable = (Boolean) args[0]; return null;
                case "zzr": flat = (Boolean) args[0]; return null;
                case "zzs": icon = ObjectWrapper.unwrap((IObjectWrapper) args[0]); return null;
                case "zzu": position = (LatLng) args[0]; return null;
                case "zzv": rotation = (Float) args[0]; return null;
                case "zzw": snippet = (String) args[0]; return null;
                case "zzx": tag = ObjectWrapper.unwrap((IObjectWrapper) args[0]); return null;
                case "zzy": title = (String) args[0]; return null;
                case "zzz": visible = (Boolean) args[0]; return null;
                case "zzA": zIndex = (Float) args[0]; return null;
                case "zzB": if (markers.contains(this)) showInfoWindow(); return null;
                case "zzC": return args[0] == delegate;
                case "zzD": return draggable;
                case "zzE": return flat;
                case "zzF": return infoWindowMarker == this;
                case "zzG": return visible;
                default: return defaultValue(method.getReturnType()); // anchors
            }
        }
    }

    // --- factories ----------------------------------------------------------------------------

    /** CameraUpdateFactory and BitmapDescriptorFactory describe their result; the map reads it. */
    private static synchronized void initFactories() {
        if (factoriesReady) {
            return;
        }
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (m, a) -> describe(m.getName(), a)));
        BitmapDescriptorFactory.zza(proxy(com.google.android.gms.internal.maps.zzi.class, (m, a) -> describe("icon", a)));
        factoriesReady = true;
    }

    private static IObjectWrapper describe(String kind, Object[] args) {
        int n = args == null ? 0 : args.length;
        Object[] d = new Object[n + 1];
        d[0] = kind;
        if (n > 0) {
            System.arraycopy(args, 0, d, 1, n);
        }
        return ObjectWrapper.wrap(d);
    }

    // --- helpers ------------------------------------------------------------------------------

    private interface Handling {
        Object handle(Method method, Object[] args) throws Exception;
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Handling handling) {
        InvocationHandler h = (p, method, args) -> {
            switch (method.getName()) {
                case "equals": if (method.getParameterCount() == 1 && method.getDeclaringClass() == Object.class) return p == args[0]; break;
                case "hashCode": if (method.getParameterCount() == 0) return System.identityHashCode(p); break;
                case "toString": if (method.getParameterCount() == 0) return type.getSimpleName() + " stand-in"; break;
                case "asBinder": return null;
                default: break;
            }
            return handling.handle(method, args);
        };
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, h);
    }

    /** Calls a one-method wrapper the library handed over (its public interface names the method). */
    private static Object call(Object target, String method, Object... args) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Class<?> i : c.getInterfaces()) {
                for (Method m : i.getMethods()) {
                    if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                        try {
                            return m.invoke(target, args);
                        } catch (InvocationTargetException e) {
                            Throwable t = e.getCause();
                            if (t instanceof RuntimeException) throw (RuntimeException) t;
                            if (t instanceof Error) throw (Error) t;
                            throw new RuntimeException(t);
                        } catch (IllegalAccessException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
        }
        throw new IllegalArgumentException("no " + method + " on " + target.getClass());
    }

    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == long.class) return 0L;
        if (type == double.class) return 0d;
        return null;
    }
}
