// Stand-in for com.google.android.gms.maps.SupportMapFragment (play-services-maps): a real Fragment whose view is a
// plain panel telling the camera position and the markers (and showing an open info window).
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import standin.MainThread;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    public SupportMapFragment() {
    }

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(Color.rgb(0xE5, 0xEC, 0xD8));
        map.attach(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        map.detach();
        super.onDestroyView();
    }

    /** Calls back on the main looper with this fragment's map. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        // Posts the map even before onCreateView has run. The real fragment calls back only once
        // its map view is ready.
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }
}
