// Stand-in for the Places client (com.google.android.libraries.places: Places.createClient), which cannot be built
// on this machine's Java 17 host: the library's client classes name java.lang.MatchException (Java 21), so the
// JVM's verifier fails on them. A Robolectric shadow (a test lists it in @Config(shadows)): createClient gives a
// client whose calls do nothing and return nothing, as the map screen creates one and uses none of it.
package maps;

import android.content.Context;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;

@Implements(Places.class)
public class PlacesStandIn {

    @Implementation
    protected static PlacesClient createClient(Context context) {
        return (PlacesClient) Proxy.newProxyInstance(PlacesClient.class.getClassLoader(), new Class<?>[]{PlacesClient.class}, (p, m, a) -> {
            switch (m.getName()) {
                case "equals": return p == a[0];
                case "hashCode": return System.identityHashCode(p);
                case "toString": return "PlacesClient stand-in";
                default: return null;
            }
        });
    }
}
