// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (play-services-location): answers the
// position a test set (standin.StandIns.setLocation); the last location is null while none is set. Callbacks of
// requestLocationUpdates hear the set position, and each later one, on their looper (main when null).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import standin.StandIns;

public class FusedLocationProviderClient {
    /** Active update callbacks (of every client) and their loopers. */
    private static final Map<LocationCallback, Looper> ACTIVE = new LinkedHashMap<>();

    FusedLocationProviderClient(Context context) {
    }

    public Task<Location> getLastLocation() {
        return Tasks.forResult(StandIns.location());
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Looper target = looper != null ? looper : Looper.getMainLooper();
        synchronized (ACTIVE) {
            ACTIVE.put(callback, target);
        }
        Location location = StandIns.location();
        if (location != null) deliver(callback, target, location);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        synchronized (ACTIVE) {
            ACTIVE.remove(callback);
        }
        return Tasks.forResult(null);
    }

    // ---- stand-in internals ----

    /** Tells every active callback about the new position (called by standin.StandIns.setLocation). */
    public static void standInDeliver(Location location) {
        Map<LocationCallback, Looper> active;
        synchronized (ACTIVE) {
            active = new LinkedHashMap<>(ACTIVE);
        }
        for (Map.Entry<LocationCallback, Looper> e : active.entrySet()) {
            deliver(e.getKey(), e.getValue(), location);
        }
    }

    public static void standInReset() {
        synchronized (ACTIVE) {
            ACTIVE.clear();
        }
    }

    private static void deliver(final LocationCallback callback, Looper looper, final Location location) {
        new Handler(looper).post(new Runnable() {
            @Override
            public void run() {
                boolean active;
                synchronized (ACTIVE) {
                    active = ACTIVE.containsKey(callback);
                }
                if (active) callback.onLocationResult(LocationResult.create(Collections.singletonList(new Location(location))));
            }
        });
    }
}
